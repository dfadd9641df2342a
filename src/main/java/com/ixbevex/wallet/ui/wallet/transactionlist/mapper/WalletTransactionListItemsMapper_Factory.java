/*
 * Creates WalletTransactionListItemsMapper instances from a UiLocalizator Provider, either on
 * demand through get or directly through the static newInstance.
 */
package com.ixbevex.wallet.ui.wallet.transactionlist.mapper;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletTransactionListItemsMapper_Factory implements Factory<WalletTransactionListItemsMapper> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public WalletTransactionListItemsMapper_Factory(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  @Override
  public WalletTransactionListItemsMapper get() {
    // Each get builds a new mapper and asks the provider for a localizator again, so nothing is
    // cached here.
    return newInstance(uiLocalizatorProvider.get());
  }

  public static WalletTransactionListItemsMapper_Factory create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new WalletTransactionListItemsMapper_Factory(uiLocalizatorProvider);
  }

  /**
   * Used when the localizator is already at hand, skipping the Provider.
   */
  public static WalletTransactionListItemsMapper newInstance(UiLocalizator uiLocalizator) {
    return new WalletTransactionListItemsMapper(uiLocalizator);
  }
}
