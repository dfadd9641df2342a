/*
 * Assembles the wallet tab. It keeps the WalletSource and the host dependencies, builds the tab
 * presenter from Dependencies on each request, and injects a transaction-list mapper and a
 * localizator into WalletTabFragment. The mapper and the fragment's own localizator each come from
 * a separate getUiLocalizator call on Dependencies. Obtain the component through factory().create,
 * then call inject and getPresenter.
 */
package com.ixbevex.wallet.ui.wallet;

import com.ixbevex.analytics.events.WalletSource;
import com.ixbevex.wallet.presentation.wallet.WalletTabPresenter;
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper;

import dagger.internal.Preconditions;

public final class DaggerWalletTabFeature_Component extends WalletTabFeature.Component {
  private final WalletSource walletSource;

  private final WalletTabFeature.Dependencies dependencies;

  private final DaggerWalletTabFeature_Component component = this;

  private DaggerWalletTabFeature_Component(WalletTabFeature.Dependencies dependenciesParam,
      WalletSource walletSourceParam) {
    this.dependencies = dependenciesParam;
    this.walletSource = walletSourceParam;
  }

  public static WalletTabFeature.Component.Factory factory() {
    return new Factory();
  }

  private WalletTransactionListItemsMapper walletTransactionListItemsMapper() {
    // A new mapper is built for each injection, so two fragments injected by one component get two
    // mappers.
    return new WalletTransactionListItemsMapper(Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
  }

  @Override
  public void inject(WalletTabFragment walletTabFragment) {
    injectWalletTabFragment(walletTabFragment);
  }

  @Override
  public WalletTabPresenter getPresenter() {
    // Each of the four collaborators is null-checked as it is fetched; walletSource is passed as
    // stored and may be null.
    return new WalletTabPresenter(walletSource, Preconditions.checkNotNullFromComponent(dependencies.getWalletInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getFeatureTogglesManager()), Preconditions.checkNotNullFromComponent(dependencies.getWalletTabCoordinator()));
  }

  private WalletTabFragment injectWalletTabFragment(WalletTabFragment instance) {
    // The mapper is set before the localizator; both are plain field writes, so the order does not
    // change the result.
    WalletTabFragment_MembersInjector.injectWalletTransactionListItemsMapper(instance, walletTransactionListItemsMapper());
    WalletTabFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements WalletTabFeature.Component.Factory {
    @Override
    public WalletTabFeature.Component create(WalletSource walletSource, WalletTabFeature.Dependencies dependencies) {
      // Only dependencies is checked; walletSource may be null, unlike the required arguments of
      // the two transaction dialog components.
      Preconditions.checkNotNull(dependencies);
      return new DaggerWalletTabFeature_Component(dependencies, walletSource);
    }
  }
}
