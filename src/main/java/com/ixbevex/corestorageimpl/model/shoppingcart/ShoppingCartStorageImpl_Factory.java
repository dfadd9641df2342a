/*
 * Supplies ShoppingCartStorageImpl objects backed by a Storage that holds a List of CartItem
 * values. The factory keeps only the provider; each get() asks it for the storage and passes it to
 * newInstance, which calls the constructor.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart;

import com.ixbevex.coreentity.entity.cart.CartItem;
import com.ixbevex.corestorageimpl.base.Storage;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ShoppingCartStorageImpl_Factory implements Factory<ShoppingCartStorageImpl> {
  /**
   * Despite the name dataStoreProvider, its type is the same Storage abstraction the other storage
   * factories take, parameterized here with List<CartItem>.
   */
  private final Provider<Storage<List<CartItem>>> dataStoreProvider;

  public ShoppingCartStorageImpl_Factory(Provider<Storage<List<CartItem>>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ShoppingCartStorageImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ShoppingCartStorageImpl_Factory create(
      Provider<Storage<List<CartItem>>> dataStoreProvider) {
    return new ShoppingCartStorageImpl_Factory(dataStoreProvider);
  }

  public static ShoppingCartStorageImpl newInstance(Storage<List<CartItem>> dataStore) {
    return new ShoppingCartStorageImpl(dataStore);
  }
}
