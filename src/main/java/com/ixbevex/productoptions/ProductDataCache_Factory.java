/*
 * Creates ProductDataCache through its no-argument constructor. create returns one shared,
 * stateless factory held in a lazily loaded holder class, while get returns a new cache on every
 * call.
 */
package com.ixbevex.productoptions;

import dagger.internal.Factory;

public final class ProductDataCache_Factory implements Factory<ProductDataCache> {
  @Override
  public ProductDataCache get() {
    return newInstance();
  }

  public static ProductDataCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDataCache newInstance() {
    return new ProductDataCache();
  }

  private static final class InstanceHolder {
    private static final ProductDataCache_Factory INSTANCE = new ProductDataCache_Factory();
  }
}
