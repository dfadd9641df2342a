package app.factory7;

public final class ParamsProvider
implements inject.Provider {
   private final inject.Provider2 provider;

   public ParamsProvider(inject.Provider2 provider) {
      this.provider = provider;
   }

   public static ParamsProvider of(inject.Provider2 provider) {
      return new ParamsProvider(provider);
   }

   /**
    * Builds a new serializer around the given mapper; each get() pulls a mapper from the wrapped
    * provider first.
    */
   public static FeatureTogglesSerializer create(FeatureTogglesProtoMapper featureTogglesProtoMapper) {
      return new FeatureTogglesSerializer(featureTogglesProtoMapper);
   }

   @Override
   public FeatureTogglesSerializer get() {
      return ParamsProvider.create((FeatureTogglesProtoMapper)this.provider.get());
   }
}
