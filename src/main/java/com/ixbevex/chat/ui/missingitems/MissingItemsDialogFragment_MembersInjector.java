/*
 * Assigns a UI localizer and a keyboard status relay to a MissingItemsDialogFragment that already
 * exists. injectMembers reads one value from each provider and hands it to a static setter. The
 * missing-items component skips the providers and calls those setters itself with values it has
 * checked for null, so the setter signatures are shared with that component.
 */
package com.ixbevex.chat.ui.missingitems;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissingItemsDialogFragment_MembersInjector implements MembersInjector<MissingItemsDialogFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  public MissingItemsDialogFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
  }

  public static MembersInjector<MissingItemsDialogFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    return new MissingItemsDialogFragment_MembersInjector(uiLocalizatorProvider, keyboardStatusRelayProvider);
  }

  @Override
  public void injectMembers(MissingItemsDialogFragment instance) {
    // Both providers are queried on every call, localizer first, and nothing is cached.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
  }

  public static void injectUiLocalizator(MissingItemsDialogFragment instance,
      UiLocalizator uiLocalizator) {
    // No null check here; the missing-items component does its checks before it calls this.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectKeyboardStatusRelay(MissingItemsDialogFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }
}
