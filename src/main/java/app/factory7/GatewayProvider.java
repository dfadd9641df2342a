/*
 * Builds a new FeatureTogglesRepository on each get, asking the wrapped provider for its
 * MappedStore at that moment so nothing is cached. The static create builds one directly from a
 * store.
 */
package app.factory7;

import datastore.MappedStore;

public final class GatewayProvider
implements javax.inject.Provider {
   private final javax.inject.Provider provider;

   public GatewayProvider(javax.inject.Provider provider) {
      this.provider = provider;
   }

   public static GatewayProvider of(javax.inject.Provider provider) {
      return new GatewayProvider(provider);
   }

   public static FeatureTogglesRepository create(MappedStore mappedStore) {
      return new FeatureTogglesRepository(mappedStore);
   }

   @Override
   public FeatureTogglesRepository get() {
      return GatewayProvider.create((MappedStore)this.provider.get());
   }
}
