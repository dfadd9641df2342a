/*
 * Supplies a ProductOptionsResultHandler from ServiceModule.provideProductOptionsResultHandler
 * with no inputs, throwing NullPointerException on a null result. Its output type is exactly what
 * DataSourceProvider's argProvider must yield, and get() calls the module again on every call.
 */
package app.cart.component;

import app.addtocart.ProductOptionsResultHandler;

public final class RepositoryProvider implements dagger.internal.Factory {
  private final ProductComponent.ServiceModule module;

  public RepositoryProvider(ProductComponent.ServiceModule module) {
    this.module = module;
  }

  public static RepositoryProvider create(ProductComponent.ServiceModule module) {
    return new RepositoryProvider(module);
  }

  public static ProductOptionsResultHandler provide(ProductComponent.ServiceModule instance) {
    return (ProductOptionsResultHandler) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProductOptionsResultHandler());
  }

  @Override
  public ProductOptionsResultHandler get() {
    return provide(module);
  }
}
