/*
 * Fills the uiLocalizator field of a CartWidget that already exists: injectMembers takes a
 * UiLocalizator from the provider and hands it to the static injectUiLocalizator, which writes the
 * field.
 */
package com.ixbevex.coreui.widgets.ui.cartwidget;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartWidget_MembersInjector
    implements MembersInjector<CartWidget> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public CartWidget_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<CartWidget> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new CartWidget_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(CartWidget instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(CartWidget instance, UiLocalizator uiLocalizator) {
    // The field is written directly, so it must not be private to this package, and any value
    // already there is overwritten.
    instance.uiLocalizator = uiLocalizator;
  }
}
