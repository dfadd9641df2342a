package app.cart.component;

import app.addtocart.DataSource;
import app.addtocart.ProductOptionsResultHandler;

/**
 * Builds a DataSource from the module, using the ProductOptionsResultHandler taken from
 * argProvider.
 */
public final class DataSourceProvider implements RA.d_2 {
  private final ProductComponent.ServiceModule module;

  private final RA.h_2 argProvider;

  public DataSourceProvider(ProductComponent.ServiceModule module,
      RA.h_2 argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  public static DataSourceProvider create(ProductComponent.ServiceModule module,
      RA.h_2 argProvider) {
    return new DataSourceProvider(module, argProvider);
  }

  /**
   * Static so the DataSource can be built directly from a module and a handler.
   */
  public static DataSource provide(ProductComponent.ServiceModule instance,
      ProductOptionsResultHandler resultHandler) {
    return (DataSource) RA.g_2.e(instance.provideDataSource(resultHandler));
  }

  /**
   * The handler is read from argProvider on every call and is never kept in a field.
   */
  @Override
  public DataSource get() {
    return provide(module, (ProductOptionsResultHandler) argProvider.get());
  }
}
