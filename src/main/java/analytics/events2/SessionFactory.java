/*
 * Returns a new ProductsIdEventMapper on each get() call. A single shared factory instance is
 * created lazily through the holder class the first time getInstance() is called.
 */
package analytics.events2;

import app.provide.Provider;

public final class SessionFactory implements Provider<ProductsIdEventMapper> {
  @Override
  public ProductsIdEventMapper get() {
    return newInstance();
  }

  public static SessionFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsIdEventMapper newInstance() {
    return new ProductsIdEventMapper();
  }

  /**
   * Class initialization of this holder runs once, so concurrent first calls to getInstance()
   * still see one INSTANCE.
   */
  private abstract static class InstanceHolder {
    static final SessionFactory INSTANCE = new SessionFactory();
  }
}
