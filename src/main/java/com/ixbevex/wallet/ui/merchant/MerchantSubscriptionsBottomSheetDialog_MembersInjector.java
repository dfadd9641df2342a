/*
 * Sets a MerchantSubscriptionsBottomSheetDialog's uiLocalizator field, either through an injector
 * instance whose injectMembers pulls a value from its Provider or through the static
 * injectUiLocalizator, which a caller holding a localizer can use directly.
 */
package com.ixbevex.wallet.ui.merchant;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSubscriptionsBottomSheetDialog_MembersInjector implements MembersInjector<MerchantSubscriptionsBottomSheetDialog> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public MerchantSubscriptionsBottomSheetDialog_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<MerchantSubscriptionsBottomSheetDialog> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new MerchantSubscriptionsBottomSheetDialog_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(MerchantSubscriptionsBottomSheetDialog instance) {
    // The provider is queried on every injection, so repeated calls may yield different localizers
    // unless the provider itself caches.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(MerchantSubscriptionsBottomSheetDialog instance,
      UiLocalizator uiLocalizator) {
    // The assignment has no null check and needs the field to be visible from this package, so it
    // cannot be private in the dialog.
    instance.uiLocalizator = uiLocalizator;
  }
}
