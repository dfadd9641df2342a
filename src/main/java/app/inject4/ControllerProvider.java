/*
 * Dagger factory producing a ProductScreen from the app component's
 * bindProductRecommendationsManager, fed with a ControllerKey taken from its provider on each get.
 */
package app.inject4;

import app.analytics7.ControllerKey;
import app.analytics7.ProductScreen;

public final class ControllerProvider implements dagger.internal.Factory<ProductScreen> {
  /**
   * Supplies the building method; both it and providerB are fixed at construction.
   */
  private final AppStateInfoWrapper.AppComponent component;

  private final dagger.internal.Provider<ControllerKey> providerB;

  public ControllerProvider(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ControllerKey> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  public static ControllerProvider create(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ControllerKey> providerB) {
    return new ControllerProvider(component, providerB);
  }

  /**
   * No caching: each get obtains a new ControllerKey from providerB and calls the component again.
   */
  @Override
  public ProductScreen get() {
    return provide(component, providerB.get());
  }

  public static ProductScreen provide(AppStateInfoWrapper.AppComponent instance, ControllerKey arg1) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindProductRecommendationsManager(arg1));
  }
}
