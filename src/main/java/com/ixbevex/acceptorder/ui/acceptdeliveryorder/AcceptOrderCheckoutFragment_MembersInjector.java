/*
 * Injects a keyboard status relay and a UI localizator into an AcceptOrderCheckoutFragment by
 * assigning its fields directly, which requires those fields to be non-private and visible in this
 * package. It can run as a MembersInjector backed by providers. Its static methods can also be
 * called with ready values, as the feature component does.
 */
package com.ixbevex.acceptorder.ui.acceptdeliveryorder;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptOrderCheckoutFragment_MembersInjector implements MembersInjector<AcceptOrderCheckoutFragment> {
  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public AcceptOrderCheckoutFragment_MembersInjector(Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<AcceptOrderCheckoutFragment> create(
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new AcceptOrderCheckoutFragment_MembersInjector(keyboardStatusRelayProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(AcceptOrderCheckoutFragment instance) {
    // Each call reads the providers again; whether the values are new instances depends on how
    // those providers are scoped.
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectKeyboardStatusRelay(AcceptOrderCheckoutFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }

  public static void injectUiLocalizator(AcceptOrderCheckoutFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
