/*
 * Builds a ShoppingCartItemsFactory from a MerchantCartItemsFactory: get pulls the dependency from
 * its provider and hands it to newListPresenter, which calls the constructor.
 */
package app.cart.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListPresenterProvider implements Factory<ShoppingCartItemsFactory> {
  private final Provider<MerchantCartItemsFactory> merchantCartItemsFactory;

  public ListPresenterProvider(Provider<MerchantCartItemsFactory> merchantCartItemsFactory) {
    this.merchantCartItemsFactory = merchantCartItemsFactory;
  }

  @Override
  public ShoppingCartItemsFactory get() {
    // The provider is queried on every get, so each result is a new object and may wrap a
    // different MerchantCartItemsFactory unless that provider caches.
    return newListPresenter(merchantCartItemsFactory.get());
  }

  public static ListPresenterProvider create(
      Provider<MerchantCartItemsFactory> merchantCartItemsFactory) {
    return new ListPresenterProvider(merchantCartItemsFactory);
  }

  public static ShoppingCartItemsFactory newListPresenter(
      MerchantCartItemsFactory merchantCartItemsFactory) {
    return new ShoppingCartItemsFactory(merchantCartItemsFactory);
  }
}
