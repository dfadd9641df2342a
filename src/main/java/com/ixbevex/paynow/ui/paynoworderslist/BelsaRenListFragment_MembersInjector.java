/*
 * Supplies the list fragment's localizator from a Provider. It does this either through an
 * injector instance or through the static setter, which components call with a value they already
 * hold.
 */
package com.ixbevex.paynow.ui.paynoworderslist;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only uiLocalizator into BelsaRenListFragment by writing its field directly, so the
 * field must stay accessible and keep this name.
 */
public final class BelsaRenListFragment_MembersInjector implements MembersInjector<BelsaRenListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public BelsaRenListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<BelsaRenListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new BelsaRenListFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(BelsaRenListFragment instance) {
    // Calls get() fresh on each injection and stores no value in this injector, so two fragments
    // get the same localizator only if the Provider returns it.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(BelsaRenListFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
