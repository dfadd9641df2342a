package app.inject4;

import app.addtocart.DataSource;
import app.addtocart.ProductOptionsResultHandler;

/**
 * Factory for the dialog data source, built from the result handler read on each get().
 */
public final class ViewProvider implements RA.d_2<DataSource> {
  private final AppStateInfoWrapper.AppComponent component;

  private final RA.h_2<ProductOptionsResultHandler> providerB;

  public ViewProvider(AppStateInfoWrapper.AppComponent component,
      RA.h_2<ProductOptionsResultHandler> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  public static ViewProvider create(AppStateInfoWrapper.AppComponent component,
      RA.h_2<ProductOptionsResultHandler> providerB) {
    return new ViewProvider(component, providerB);
  }

  @Override
  public DataSource get() {
    return provide(component, providerB.get());
  }

  public static DataSource provide(AppStateInfoWrapper.AppComponent instance,
      ProductOptionsResultHandler arg1) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.provideProductOptionsDialogResult(arg1));
  }
}
