/*
 * Fills the two dependency fields of a SearchMerchantsFragment. It stores one provider per field,
 * and on injectMembers it reads each provider and passes the value to a static setter that writes
 * the fragment's field directly. For that reason the fields must be reachable from this package.
 */
package com.ixbevex.catalog.ui.catalogsearch.merchant;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMerchantsFragment_MembersInjector implements MembersInjector<SearchMerchantsFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  public SearchMerchantsFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
  }

  /**
   * Returns a new injector with its arguments in constructor order. No null check is done here, so
   * a null provider surfaces only when get is called on it during injection.
   */
  public static MembersInjector<SearchMerchantsFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    return new SearchMerchantsFragment_MembersInjector(uiLocalizatorProvider, keyboardStatusRelayProvider);
  }

  /**
   * get runs on each provider every time this is called, localizator first, then relay. An
   * exception from the second provider leaves the first field already assigned.
   */
  @Override
  public void injectMembers(SearchMerchantsFragment instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
  }

  public static void injectUiLocalizator(SearchMerchantsFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectKeyboardStatusRelay(SearchMerchantsFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }
}
