package app.inject4;

import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsViewModel;

/**
 * Factory for the dialog data holder; the view model is read from its provider on every get(), so
 * the holder follows that provider's scope.
 */
public final class ModelProvider implements RA.d_2<ProductOptionsDataHolder> {
  private final AppStateInfoWrapper.AppComponent component;

  private final RA.h_2<ProductOptionsViewModel> providerB;

  public ModelProvider(AppStateInfoWrapper.AppComponent component,
      RA.h_2<ProductOptionsViewModel> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  public static ModelProvider create(
      AppStateInfoWrapper.AppComponent component,
      RA.h_2<ProductOptionsViewModel> providerB) {
    return new ModelProvider(component, providerB);
  }

  @Override
  public ProductOptionsDataHolder get() {
    return provide(component, providerB.get());
  }

  public static ProductOptionsDataHolder provide(AppStateInfoWrapper.AppComponent instance,
      ProductOptionsViewModel arg1) {
    // The component's result passes through RA.g_2.e before it is returned.
    return RA.g_2.e(instance.createProductOptionsDialogData(arg1));
  }
}
