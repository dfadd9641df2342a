package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import analytics.events2.ProductsIdEventMapper;
import analytics.events2.ValueMapper;

/**
 * Builds a ValueMapper from a ProductsIdEventMapper via provideAdjustEventPreProcessor.
 */
public final class ValueMapperProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 mapperProvider;

  public ValueMapperProviderFactory(AppModule module, h_2 mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static ValueMapperProviderFactory create(AppModule module, h_2 mapperProvider) {
    return new ValueMapperProviderFactory(module, mapperProvider);
  }

  public static ValueMapper provideValueMapper(AppModule instance, ProductsIdEventMapper productsIdEventMapper) {
    return g_2.e(instance.provideAdjustEventPreProcessor(productsIdEventMapper));
  }

  @Override
  public ValueMapper get() {
    // The mapper is resolved anew on every call, and its cast fails if the provider type is wrong.
    return provideValueMapper(module, (ProductsIdEventMapper) mapperProvider.get());
  }
}
