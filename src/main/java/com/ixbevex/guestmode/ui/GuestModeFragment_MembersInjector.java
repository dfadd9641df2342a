/*
 * Fills the injected fields of a GuestModeFragment. injectMembers pulls a UiLocalizator and a
 * ShoppingCartInteractor from their providers and writes them through the two static setters. The
 * fragment is created elsewhere, so these fields stay unset until injectMembers runs on it.
 */
package com.ixbevex.guestmode.ui;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuestModeFragment_MembersInjector implements MembersInjector<GuestModeFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  public GuestModeFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
  }

  public static MembersInjector<GuestModeFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider) {
    return new GuestModeFragment_MembersInjector(uiLocalizatorProvider, shoppingCartInteractorProvider);
  }

  @Override
  public void injectMembers(GuestModeFragment instance) {
    // Each provider is asked for a value on every call. Injecting the same fragment twice
    // overwrites both fields with whatever the providers return at that time.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
  }

  public static void injectUiLocalizator(GuestModeFragment instance, UiLocalizator uiLocalizator) {
    // Assigns the field directly, which requires the field to be visible within this package
    // rather than private.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectShoppingCartInteractor(GuestModeFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }
}
