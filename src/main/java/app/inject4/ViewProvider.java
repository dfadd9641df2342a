/*
 * Dagger factory producing a DataSource through the app component's
 * provideProductOptionsDialogResult, using a ProductOptionsResultHandler from its provider on each
 * get.
 */
package app.inject4;

import app.checkout.mvp.DataSource;
import app.addtocart.ProductOptionsResultHandler;

public final class ViewProvider implements dagger.internal.Factory<DataSource> {
  private final AppStateInfoWrapper.AppComponent component;

  /**
   * The only upstream input; it is not read until get runs.
   */
  private final dagger.internal.Provider<ProductOptionsResultHandler> providerB;

  public ViewProvider(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ProductOptionsResultHandler> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  public static ViewProvider create(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ProductOptionsResultHandler> providerB) {
    return new ViewProvider(component, providerB);
  }

  /**
   * The handler is fetched fresh per call and nothing is cached here.
   */
  @Override
  public DataSource get() {
    return provide(component, providerB.get());
  }

  /**
   * A null DataSource from the component ends in NullPointerException.
   */
  public static DataSource provide(AppStateInfoWrapper.AppComponent instance,
      ProductOptionsResultHandler arg1) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProductOptionsDialogResult(arg1));
  }
}
