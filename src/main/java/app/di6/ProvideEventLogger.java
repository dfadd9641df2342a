package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import analytics.events2.Decorator;
import analytics.events2.ProductIdEventMapper;

/**
 * Supplies Decorator from AppModule.provideFirebaseEventPreProcessor, built on the
 * ProductIdEventMapper from indexProvider.
 */
public final class ProvideEventLogger implements d_2<Decorator> {
  private final AppModule component;

  private final h_2<ProductIdEventMapper> indexProvider;

  public ProvideEventLogger(AppModule component,
      h_2<ProductIdEventMapper> indexProvider) {
    this.component = component;
    this.indexProvider = indexProvider;
  }

  public static ProvideEventLogger create(AppModule component,
      h_2<ProductIdEventMapper> indexProvider) {
    return new ProvideEventLogger(component, indexProvider);
  }

  /**
   * The mapper is passed to the module unchanged; the result goes through g_2.e.
   */
  public static Decorator provideEventLogger(AppModule component,
      ProductIdEventMapper index) {
    return g_2.e(component.provideFirebaseEventPreProcessor(index));
  }

  @Override
  public Decorator get() {
    return provideEventLogger(component, indexProvider.get());
  }
}
