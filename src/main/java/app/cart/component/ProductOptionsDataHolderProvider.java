/*
 * Produces a ProductOptionsDataHolder by handing the ProductOptionsViewModel from argProvider to
 * ServiceModule.provideProductOptionsDataHolder. create and the constructor only store the module
 * and argument provider. The work happens in get(), which fetches the view model at that moment
 * and calls the static provide. A null from the module raises NullPointerException, and any
 * argument that is not a ProductOptionsViewModel fails the cast.
 */
package app.cart.component;

import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsViewModel;

public final class ProductOptionsDataHolderProvider implements dagger.internal.Factory {
  private final ProductComponent.ServiceModule module;

  private final dagger.internal.Provider argProvider;

  public ProductOptionsDataHolderProvider(ProductComponent.ServiceModule module,
      dagger.internal.Provider argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  public static ProductOptionsDataHolderProvider create(ProductComponent.ServiceModule module,
      dagger.internal.Provider argProvider) {
    return new ProductOptionsDataHolderProvider(module, argProvider);
  }

  public static ProductOptionsDataHolder provide(ProductComponent.ServiceModule instance,
      ProductOptionsViewModel viewModel) {
    return (ProductOptionsDataHolder) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProductOptionsDataHolder(viewModel));
  }

  @Override
  public ProductOptionsDataHolder get() {
    return provide(module, (ProductOptionsViewModel) argProvider.get());
  }
}
