/*
 * Builds a new FeatureTogglesSerializer on each get from the FeatureTogglesProtoMapper the wrapped
 * provider yields at that moment. The static create builds one directly from a mapper.
 */
package app.factory7;

public final class ParamsProvider
implements javax.inject.Provider {
   private final javax.inject.Provider provider;

   public ParamsProvider(javax.inject.Provider provider) {
      this.provider = provider;
   }

   public static ParamsProvider of(javax.inject.Provider provider) {
      return new ParamsProvider(provider);
   }

   public static FeatureTogglesSerializer create(FeatureTogglesProtoMapper featureTogglesProtoMapper) {
      return new FeatureTogglesSerializer(featureTogglesProtoMapper);
   }

   @Override
   public FeatureTogglesSerializer get() {
      return ParamsProvider.create((FeatureTogglesProtoMapper)this.provider.get());
   }
}
