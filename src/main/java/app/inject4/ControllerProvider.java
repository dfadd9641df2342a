package app.inject4;

import app.analytics7.ControllerKey;
import app.analytics7.ProductScreen;

/**
 * Factory for the product screen, bound from a controller key read on each get().
 */
public final class ControllerProvider implements RA.d_2<ProductScreen> {
  private final AppStateInfoWrapper.AppComponent component;

  private final RA.h_2<ControllerKey> providerB;

  public ControllerProvider(AppStateInfoWrapper.AppComponent component,
      RA.h_2<ControllerKey> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  public static ControllerProvider create(AppStateInfoWrapper.AppComponent component,
      RA.h_2<ControllerKey> providerB) {
    return new ControllerProvider(component, providerB);
  }

  @Override
  public ProductScreen get() {
    return provide(component, providerB.get());
  }

  public static ProductScreen provide(AppStateInfoWrapper.AppComponent instance, ControllerKey arg1) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.bindProductRecommendationsManager(arg1));
  }
}
