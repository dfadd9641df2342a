/*
 * Produces ShoppingCartSerializer objects with no dependencies. create returns one shared factory
 * kept in the lazily loaded holder class, and every get() constructs a fresh serializer.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart;

import dagger.internal.Factory;

public final class ShoppingCartSerializer_Factory implements Factory<ShoppingCartSerializer> {
  @Override
  public ShoppingCartSerializer get() {
    return newInstance();
  }

  public static ShoppingCartSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingCartSerializer newInstance() {
    return new ShoppingCartSerializer();
  }

  private static final class InstanceHolder {
    private static final ShoppingCartSerializer_Factory INSTANCE = new ShoppingCartSerializer_Factory();
  }
}
