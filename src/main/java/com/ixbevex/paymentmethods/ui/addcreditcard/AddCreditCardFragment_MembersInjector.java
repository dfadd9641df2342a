/*
 * Fills the UiLocalizator field of an AddCreditCardFragment; injectMembers fetches one value from
 * the provider and hands it to the static injectUiLocalizator, which
 * DaggerAddCreditCardFeature_Component also calls directly.
 */
package com.ixbevex.paymentmethods.ui.addcreditcard;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCreditCardFragment_MembersInjector implements MembersInjector<AddCreditCardFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public AddCreditCardFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<AddCreditCardFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new AddCreditCardFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(AddCreditCardFragment instance) {
    // A new get() happens on each call, so injecting twice can store different objects unless the
    // provider returns a shared one.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(AddCreditCardFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
