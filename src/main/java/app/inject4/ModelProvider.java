/*
 * Dagger factory yielding a ProductOptionsDataHolder built by the app component's
 * createProductOptionsDialogData from a ProductOptionsViewModel supplied by its provider.
 */
package app.inject4;

import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsViewModel;

public final class ModelProvider implements dagger.internal.Factory<ProductOptionsDataHolder> {
  private final AppStateInfoWrapper.AppComponent component;

  private final dagger.internal.Provider<ProductOptionsViewModel> providerB;

  public ModelProvider(AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ProductOptionsViewModel> providerB) {
    this.component = component;
    this.providerB = providerB;
  }

  /**
   * Equivalent to the constructor; the component and provider are stored without null checks.
   */
  public static ModelProvider create(
      AppStateInfoWrapper.AppComponent component,
      dagger.internal.Provider<ProductOptionsViewModel> providerB) {
    return new ModelProvider(component, providerB);
  }

  /**
   * Each get fetches the view model anew from providerB and rebuilds the holder through the
   * component.
   */
  @Override
  public ProductOptionsDataHolder get() {
    return provide(component, providerB.get());
  }

  public static ProductOptionsDataHolder provide(AppStateInfoWrapper.AppComponent instance,
      ProductOptionsViewModel arg1) {
    // The component's result passes through dagger.internal.Preconditions.e before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createProductOptionsDialogData(arg1));
  }
}
