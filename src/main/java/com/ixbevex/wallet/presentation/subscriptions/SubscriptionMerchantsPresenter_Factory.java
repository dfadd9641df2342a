/*
 * Builds SubscriptionMerchantsPresenter instances for dependency injection from four providers:
 * the feature's arguments, the wallet subscription interactor, a scheduler provider and a
 * coordinator typed to the merchants feature's actions. The constructor, or the static create,
 * only stores the providers, and nothing is resolved until get() runs. get() pulls one value from
 * each provider and hands them to newInstance, which is the one place that calls the presenter
 * constructor.
 */
package com.ixbevex.wallet.presentation.subscriptions;

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionMerchantsPresenter_Factory
    implements Factory<SubscriptionMerchantsPresenter> {
  private final Provider<SubscriptionMerchantsFeature.Arguments> argsProvider;

  private final Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FeatureCoordinator<SubscriptionMerchantsFeature.Action>> coordinatorProvider;

  /**
   * Stores the providers without calling them or checking for null, so a null provider only shows
   * up later as a NullPointerException inside get().
   */
  public SubscriptionMerchantsPresenter_Factory(
      Provider<SubscriptionMerchantsFeature.Arguments> argsProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureCoordinator<SubscriptionMerchantsFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.walletSubscriptionInteractorProvider = walletSubscriptionInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Each call asks every provider again and constructs a fresh presenter, so whether two
   * presenters share an interactor or coordinator depends on how those providers are scoped.
   */
  @Override
  public SubscriptionMerchantsPresenter get() {
    return newInstance(argsProvider.get(), walletSubscriptionInteractorProvider.get(), schedulerProvider.get(), coordinatorProvider.get());
  }

  public static SubscriptionMerchantsPresenter_Factory create(
      Provider<SubscriptionMerchantsFeature.Arguments> argsProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FeatureCoordinator<SubscriptionMerchantsFeature.Action>> coordinatorProvider) {
    return new SubscriptionMerchantsPresenter_Factory(argsProvider, walletSubscriptionInteractorProvider, schedulerProvider, coordinatorProvider);
  }

  /**
   * Lets code that already holds the four values build a presenter without providers; the
   * parameter order is the presenter constructor's, and get() follows it.
   */
  public static SubscriptionMerchantsPresenter newInstance(
      SubscriptionMerchantsFeature.Arguments args, WalletSubscriptionInteractor walletSubscriptionInteractor,
      SchedulerProvider schedulerProvider,
      FeatureCoordinator<SubscriptionMerchantsFeature.Action> coordinator) {
    return new SubscriptionMerchantsPresenter(args, walletSubscriptionInteractor, schedulerProvider, coordinator);
  }
}
