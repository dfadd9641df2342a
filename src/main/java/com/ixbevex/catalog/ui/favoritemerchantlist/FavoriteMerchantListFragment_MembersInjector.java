/*
 * Fills the single localizator field of FavoriteMerchantListFragment. It does this either from a
 * held Provider through injectMembers, or through the static setter, which the favorite-merchant
 * component calls with a value it has already checked.
 */
package com.ixbevex.catalog.ui.favoritemerchantlist;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteMerchantListFragment_MembersInjector implements MembersInjector<FavoriteMerchantListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public FavoriteMerchantListFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<FavoriteMerchantListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new FavoriteMerchantListFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(FavoriteMerchantListFragment instance) {
    // Reads the provider once per injection and applies no null check of its own.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(FavoriteMerchantListFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
