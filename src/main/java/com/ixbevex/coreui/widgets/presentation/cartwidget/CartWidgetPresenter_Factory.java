/*
 * Builds CartWidgetPresenter objects for Dagger: get asks the stored provider for a
 * ShoppingCartInteractor and passes it to newInstance, which calls the presenter constructor.
 * create is the same as the public constructor. newInstance lets a caller that already holds an
 * interactor build a presenter without a provider.
 */
package com.ixbevex.coreui.widgets.presentation.cartwidget;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartWidgetPresenter_Factory
    implements Factory<CartWidgetPresenter> {
  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  public CartWidgetPresenter_Factory(Provider<ShoppingCartInteractor> shoppingCartInteractorProvider) {
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
  }

  @Override
  public CartWidgetPresenter get() {
    // A new presenter is built on every call, and the provider is asked each time, so whether
    // presenters share one interactor depends on that provider.
    return newInstance(shoppingCartInteractorProvider.get());
  }

  public static CartWidgetPresenter_Factory create(
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider) {
    return new CartWidgetPresenter_Factory(shoppingCartInteractorProvider);
  }

  public static CartWidgetPresenter newInstance(ShoppingCartInteractor shoppingCartInteractor) {
    return new CartWidgetPresenter(shoppingCartInteractor);
  }
}
