/*
 * Builds a MerchantSubscriptionsPresenter from four providers: the list of merchant subscription
 * details, an items factory typed by its interface, the wallet subscription interactor and the
 * dialog's action coordinator. The constructor and create only store the providers. get() resolves
 * each provider in turn and forwards the values through newInstance to the presenter constructor.
 */
package com.ixbevex.wallet.presentation.merchant;

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MerchantSubscriptionsPresenter_Factory implements Factory<MerchantSubscriptionsPresenter> {
  private final Provider<List<MerchantSubscriptionDetails>> subscriptionsProvider;

  /**
   * Declared against the MerchantSubscriptionsItemsFactory interface, so the presenter receives
   * whichever implementation this provider returns.
   */
  private final Provider<MerchantSubscriptionsItemsFactory> itemsFactoryProvider;

  private final Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider;

  private final Provider<FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action>> coordinatorProvider;

  public MerchantSubscriptionsPresenter_Factory(
      Provider<List<MerchantSubscriptionDetails>> subscriptionsProvider,
      Provider<MerchantSubscriptionsItemsFactory> itemsFactoryProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action>> coordinatorProvider) {
    this.subscriptionsProvider = subscriptionsProvider;
    this.itemsFactoryProvider = itemsFactoryProvider;
    this.walletSubscriptionInteractorProvider = walletSubscriptionInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public MerchantSubscriptionsPresenter get() {
    // The providers are queried left to right (subscriptions, items factory, interactor,
    // coordinator), and a new presenter is constructed on each call.
    return newInstance(subscriptionsProvider.get(), itemsFactoryProvider.get(), walletSubscriptionInteractorProvider.get(), coordinatorProvider.get());
  }

  public static MerchantSubscriptionsPresenter_Factory create(
      Provider<List<MerchantSubscriptionDetails>> subscriptionsProvider,
      Provider<MerchantSubscriptionsItemsFactory> itemsFactoryProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action>> coordinatorProvider) {
    return new MerchantSubscriptionsPresenter_Factory(subscriptionsProvider, itemsFactoryProvider, walletSubscriptionInteractorProvider, coordinatorProvider);
  }

  /**
   * Accepts already resolved values in the constructor's order, so a caller can pass its own list
   * and collaborators without building providers.
   */
  public static MerchantSubscriptionsPresenter newInstance(
      List<MerchantSubscriptionDetails> subscriptions,
      MerchantSubscriptionsItemsFactory itemsFactory,
      WalletSubscriptionInteractor walletSubscriptionInteractor,
      FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> coordinator) {
    return new MerchantSubscriptionsPresenter(subscriptions, itemsFactory, walletSubscriptionInteractor, coordinator);
  }
}
