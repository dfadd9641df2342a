/*
 * Supplies ShoppingCartInteractorImpl objects. Two Providers, one for the cart repository and one
 * for the delivery-locations interactor, are stored at construction. Each get() pulls one value
 * from each and passes both to newInstance, which calls the constructor, so every call yields a
 * new interactor. create() and the constructor are two equivalent ways to build the factory.
 */
package com.ixbevex.coreimpl.model.interactor.cart;

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import com.ixbevex.coreimpl.model.repository.cart.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartInteractorImpl_Factory
    implements Factory<ShoppingCartInteractorImpl> {
  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<DeliveryLocationsInteractor>
      deliveryLocationsInteractorProvider;

  public ShoppingCartInteractorImpl_Factory(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider) {
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.deliveryLocationsInteractorProvider = deliveryLocationsInteractorProvider;
  }

  @Override
  public ShoppingCartInteractorImpl get() {
    // The repository is fetched before the delivery-locations interactor, matching the
    // constructor's parameter order; an exception from either Provider propagates out of get()
    // because nothing here catches it.
    return newInstance(
        shoppingCartRepositoryProvider.get(), deliveryLocationsInteractorProvider.get());
  }

  public static ShoppingCartInteractorImpl_Factory create(
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<DeliveryLocationsInteractor> deliveryLocationsInteractorProvider) {
    return new ShoppingCartInteractorImpl_Factory(
        shoppingCartRepositoryProvider, deliveryLocationsInteractorProvider);
  }

  /**
   * Direct construction path that skips the Providers, useful when both dependencies are already
   * at hand.
   */
  public static ShoppingCartInteractorImpl newInstance(
      ShoppingCartRepository shoppingCartRepository,
      DeliveryLocationsInteractor deliveryLocationsInteractor) {
    return new ShoppingCartInteractorImpl(
        shoppingCartRepository, deliveryLocationsInteractor);
  }
}
