/*
 * Supplies a ValueMapper from a ProductsIdEventMapper. get() reads the mapper from its provider,
 * and the static method hands it to AppModule and throws if the ValueMapper returned is null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.events2.ProductsIdEventMapper;
import analytics.events2.ValueMapper;

public final class ValueMapperProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to ProductsIdEventMapper.
   */
  private final Provider mapperProvider;

  public ValueMapperProviderFactory(AppModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static ValueMapperProviderFactory create(AppModule module, Provider mapperProvider) {
    return new ValueMapperProviderFactory(module, mapperProvider);
  }

  public static ValueMapper provideValueMapper(AppModule instance, ProductsIdEventMapper productsIdEventMapper) {
    // checkNotNullFromProvides rejects a null ValueMapper with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdjustEventPreProcessor(productsIdEventMapper));
  }

  @Override
  public ValueMapper get() {
    return provideValueMapper(module, (ProductsIdEventMapper) mapperProvider.get());
  }
}
