/*
 * Sets the transactions fragment's mapper and localizator fields. injectMembers draws both from
 * Providers in one call. The static setters set one field each; the transactions component uses
 * them with a mapper it builds and a localizator it null-checks itself.
 */
package com.ixbevex.wallet.ui.transactions;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
  private final Provider<WalletTransactionListItemsMapper> walletTransactionListItemsMapperProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public TransactionsFragment_MembersInjector(
      Provider<WalletTransactionListItemsMapper> walletTransactionListItemsMapperProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.walletTransactionListItemsMapperProvider = walletTransactionListItemsMapperProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<TransactionsFragment> create(
      Provider<WalletTransactionListItemsMapper> walletTransactionListItemsMapperProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new TransactionsFragment_MembersInjector(walletTransactionListItemsMapperProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(TransactionsFragment instance) {
    // The mapper is set before the localizator, and each Provider.get runs once per call.
    injectWalletTransactionListItemsMapper(instance, walletTransactionListItemsMapperProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectWalletTransactionListItemsMapper(TransactionsFragment instance,
      WalletTransactionListItemsMapper walletTransactionListItemsMapper) {
    // A plain assignment with no null check. The mapper may wrap a different UiLocalizator object
    // than the one set next if the source returns new objects.
    instance.walletTransactionListItemsMapper = walletTransactionListItemsMapper;
  }

  public static void injectUiLocalizator(TransactionsFragment instance,
      UiLocalizator uiLocalizator) {
    // Overwrites any earlier value, so injecting twice leaves the last localizator in place.
    instance.uiLocalizator = uiLocalizator;
  }
}
