package app.inject4;

import app.analytics7.ProductState;

/**
 * Factory for the product state built by the component; holds no dependency providers.
 */
public final class FactoryProvider implements RA.d_2<ProductState> {
  private final AppStateInfoWrapper.AppComponent component;

  public FactoryProvider(AppStateInfoWrapper.AppComponent component) {
    this.component = component;
  }

  public static FactoryProvider create(AppStateInfoWrapper.AppComponent component) {
    return new FactoryProvider(component);
  }

  @Override
  public ProductState get() {
    return provide(component);
  }

  public static ProductState provide(AppStateInfoWrapper.AppComponent instance) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.createProductShareDataStore());
  }
}
