/*
 * Dagger factory with no upstream providers: each get asks the app component's
 * createProductShareDataStore for a ProductState.
 */
package app.inject4;

import app.analytics7.ProductState;

public final class FactoryProvider implements dagger.internal.Factory<ProductState> {
  private final AppStateInfoWrapper.AppComponent component;

  public FactoryProvider(AppStateInfoWrapper.AppComponent component) {
    this.component = component;
  }

  public static FactoryProvider create(AppStateInfoWrapper.AppComponent component) {
    return new FactoryProvider(component);
  }

  /**
   * Holds no state beyond the component, so repeated calls differ only if the component returns
   * different objects.
   */
  @Override
  public ProductState get() {
    return provide(component);
  }

  public static ProductState provide(AppStateInfoWrapper.AppComponent instance) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProductShareDataStore());
  }
}
