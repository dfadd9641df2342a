/*
 * Fills the two injected fields of WalletTabFragment: the transaction-list mapper and the
 * UiLocalizator. injectMembers takes one value from each Provider and assigns it through the
 * static helpers. The wallet tab component also calls those helpers directly with values it has
 * built itself.
 */
package com.ixbevex.wallet.ui.wallet;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletTabFragment_MembersInjector implements MembersInjector<WalletTabFragment> {
  private final Provider<WalletTransactionListItemsMapper> walletTransactionListItemsMapperProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public WalletTabFragment_MembersInjector(
      Provider<WalletTransactionListItemsMapper> walletTransactionListItemsMapperProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.walletTransactionListItemsMapperProvider = walletTransactionListItemsMapperProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<WalletTabFragment> create(
      Provider<WalletTransactionListItemsMapper> walletTransactionListItemsMapperProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new WalletTabFragment_MembersInjector(walletTransactionListItemsMapperProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(WalletTabFragment instance) {
    // The mapper is set first, then the localizator; each provider's get is called once per
    // injection.
    injectWalletTransactionListItemsMapper(instance, walletTransactionListItemsMapperProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectWalletTransactionListItemsMapper(WalletTabFragment instance,
      WalletTransactionListItemsMapper walletTransactionListItemsMapper) {
    // Plain field assignment; calling it again replaces the earlier mapper.
    instance.walletTransactionListItemsMapper = walletTransactionListItemsMapper;
  }

  public static void injectUiLocalizator(WalletTabFragment instance,
      UiLocalizator uiLocalizator) {
    // Stores the value as given, so a null localizator passed here stays null on the fragment.
    instance.uiLocalizator = uiLocalizator;
  }
}
