/*
 * Produces a DataSource by passing the ProductOptionsResultHandler from argProvider into
 * ServiceModule.provideDataSource. get() resolves argProvider again on each call and goes through
 * the static provide, which throws NullPointerException if the module returns null. argProvider
 * must yield a ProductOptionsResultHandler, or the cast fails with ClassCastException.
 */
package app.cart.component;

import app.checkout.mvp.DataSource;
import app.addtocart.ProductOptionsResultHandler;

public final class DataSourceProvider implements dagger.internal.Factory {
  private final ProductComponent.ServiceModule module;

  private final dagger.internal.Provider argProvider;

  public DataSourceProvider(ProductComponent.ServiceModule module,
      dagger.internal.Provider argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  public static DataSourceProvider create(ProductComponent.ServiceModule module,
      dagger.internal.Provider argProvider) {
    return new DataSourceProvider(module, argProvider);
  }

  public static DataSource provide(ProductComponent.ServiceModule instance,
      ProductOptionsResultHandler resultHandler) {
    return (DataSource) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataSource(resultHandler));
  }

  @Override
  public DataSource get() {
    return provide(module, (ProductOptionsResultHandler) argProvider.get());
  }
}
