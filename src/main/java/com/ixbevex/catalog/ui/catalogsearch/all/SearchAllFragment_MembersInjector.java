/*
 * Fills the two dependency fields of a SearchAllFragment. The constructor keeps one provider per
 * field, and injectMembers takes a value from each provider and passes it to the matching static
 * setter. The setters assign straight to the fragment's fields, so those fields must be visible
 * from this package.
 */
package com.ixbevex.catalog.ui.catalogsearch.all;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllFragment_MembersInjector implements MembersInjector<SearchAllFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  public SearchAllFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
  }

  /**
   * Builds an injector with the same argument order as the constructor. It checks nothing, so a
   * null provider only fails later, when injectMembers calls get on it.
   */
  public static MembersInjector<SearchAllFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    return new SearchAllFragment_MembersInjector(uiLocalizatorProvider, keyboardStatusRelayProvider);
  }

  /**
   * Both providers are asked again on every call. The localizator is set before the relay, and if
   * a get throws, any field set earlier in this call stays set.
   */
  @Override
  public void injectMembers(SearchAllFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
  }

  public static void injectUiLocalizator(SearchAllFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectKeyboardStatusRelay(SearchAllFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }
}
