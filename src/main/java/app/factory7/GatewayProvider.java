package app.factory7;

import datastore.MappedStore;

public final class GatewayProvider
implements inject.Provider {
   private final inject.Provider2 provider;

   public GatewayProvider(inject.Provider2 provider) {
      this.provider = provider;
   }

   public static GatewayProvider of(inject.Provider2 provider) {
      return new GatewayProvider(provider);
   }

   /**
    * Builds a new repository around the given store; each get() pulls a store from the wrapped
    * provider first.
    */
   public static FeatureTogglesRepository create(MappedStore mappedStore) {
      return new FeatureTogglesRepository(mappedStore);
   }

   @Override
   public FeatureTogglesRepository get() {
      return GatewayProvider.create((MappedStore)this.provider.get());
   }
}
