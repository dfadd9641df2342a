/*
 * Dagger factory that yields a Decorator by passing a ProductIdEventMapper to
 * AppModule.provideFirebaseEventPreProcessor; the mapper's provider is held until get asks for it.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.events2.Decorator;
import analytics.events2.ProductIdEventMapper;

public final class ProvideEventLogger implements Factory<Decorator> {
  private final AppModule component;

  /**
   * Queried once per get call; this factory holds neither a mapper nor a Decorator itself.
   */
  private final Provider<ProductIdEventMapper> indexProvider;

  public ProvideEventLogger(AppModule component,
      Provider<ProductIdEventMapper> indexProvider) {
    this.component = component;
    this.indexProvider = indexProvider;
  }

  public static ProvideEventLogger create(AppModule component,
      Provider<ProductIdEventMapper> indexProvider) {
    return new ProvideEventLogger(component, indexProvider);
  }

  /**
   * The mapper is passed to the module unchanged; the result goes through Preconditions.e.
   */
  public static Decorator provideEventLogger(AppModule component,
      ProductIdEventMapper index) {
    return Preconditions.checkNotNullFromProvides(component.provideFirebaseEventPreProcessor(index));
  }

  @Override
  public Decorator get() {
    // Each call runs the module method again rather than returning an earlier Decorator.
    return provideEventLogger(component, indexProvider.get());
  }
}
