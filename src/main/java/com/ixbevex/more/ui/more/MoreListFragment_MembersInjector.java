/*
 * Sets the localizer and shopping cart interactor fields of a MoreListFragment. The values come
 * from two Providers in injectMembers, or directly through the static setters that the more-list
 * component uses.
 */
package com.ixbevex.more.ui.more;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreListFragment_MembersInjector implements MembersInjector<MoreListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  public MoreListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
  }

  public static MembersInjector<MoreListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider) {
    return new MoreListFragment_MembersInjector(uiLocalizatorProvider, shoppingCartInteractorProvider);
  }

  @Override
  public void injectMembers(MoreListFragment instance) {
    // Both providers are queried on every call, in this order. An exception from the second leaves
    // the localizer already assigned, and repeated injections may receive different instances if
    // the providers return new ones.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
  }

  public static void injectUiLocalizator(MoreListFragment instance, UiLocalizator uiLocalizator) {
    // Plain field write with no null check, so the field must be visible within this package.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectShoppingCartInteractor(MoreListFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    // Same direct write as above, also unchecked.
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }
}
