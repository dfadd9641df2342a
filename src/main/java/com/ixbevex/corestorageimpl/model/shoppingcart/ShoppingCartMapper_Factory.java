/*
 * Gives Dagger ShoppingCartMapper instances that need no arguments. create always returns the
 * single factory in the nested holder, while get() builds a new mapper each time.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart;

import dagger.internal.Factory;

public final class ShoppingCartMapper_Factory implements Factory<ShoppingCartMapper> {
  @Override
  public ShoppingCartMapper get() {
    return newInstance();
  }

  public static ShoppingCartMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingCartMapper newInstance() {
    return new ShoppingCartMapper();
  }

  private static final class InstanceHolder {
    private static final ShoppingCartMapper_Factory INSTANCE = new ShoppingCartMapper_Factory();
  }
}
