/*
 * Supplies CustomProductListReducer objects. The factory itself is a single instance that
 * InstanceHolder creates lazily, but get() and newInstance() build a new reducer on every call.
 */
package com.ixbevex.courier.presentation.productlist.customproductlist;

import dagger.internal.Factory;

public final class CustomProductListReducer_Factory implements Factory<CustomProductListReducer> {
  @Override
  public CustomProductListReducer get() {
    return newInstance();
  }

  public static CustomProductListReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomProductListReducer newInstance() {
    return new CustomProductListReducer();
  }

  private static final class InstanceHolder {
    private static final CustomProductListReducer_Factory INSTANCE = new CustomProductListReducer_Factory();
  }
}
