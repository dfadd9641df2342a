/*
 * Fills the two dependency fields of a SearchProductsFragment. The injector holds one provider per
 * field. On injectMembers it takes a value from each provider and passes it to a static setter
 * that assigns the fragment's field directly, so those fields must be visible within this package.
 */
package com.ixbevex.catalog.ui.catalogsearch.product;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductsFragment_MembersInjector implements MembersInjector<SearchProductsFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  public SearchProductsFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
  }

  /**
   * A thin factory that calls the constructor with its arguments in the same order. Nothing is
   * checked, so a null provider fails only at its get call during injection.
   */
  public static MembersInjector<SearchProductsFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    return new SearchProductsFragment_MembersInjector(uiLocalizatorProvider, keyboardStatusRelayProvider);
  }

  /**
   * Each call asks both providers again, in a fixed order with the localizator before the relay.
   * If the relay provider throws, the localizator field is still left set.
   */
  @Override
  public void injectMembers(SearchProductsFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
  }

  public static void injectUiLocalizator(SearchProductsFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectKeyboardStatusRelay(SearchProductsFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }
}
