/*
 * Sets the UiLocalizator field of a TransactionInfoBottomSheetDialog, either from a Provider
 * through injectMembers or from a ready value through the static injectUiLocalizator, which the
 * dialog component calls directly.
 */
package com.ixbevex.wallet.ui.transactions.info;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionInfoBottomSheetDialog_MembersInjector implements MembersInjector<TransactionInfoBottomSheetDialog> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public TransactionInfoBottomSheetDialog_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<TransactionInfoBottomSheetDialog> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new TransactionInfoBottomSheetDialog_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(TransactionInfoBottomSheetDialog instance) {
    // Calls the provider on every injection, so whether dialogs share one localizator depends on
    // the provider passed in.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(TransactionInfoBottomSheetDialog instance,
      UiLocalizator uiLocalizator) {
    // Plain field write: the field must be reachable from this package, and the value is stored
    // exactly as given.
    instance.uiLocalizator = uiLocalizator;
  }
}
