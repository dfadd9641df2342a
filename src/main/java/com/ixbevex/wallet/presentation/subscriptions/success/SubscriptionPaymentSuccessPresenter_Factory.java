/*
 * Gives Dagger a way to build SubscriptionPaymentSuccessPresenter from three providers: screen
 * arguments, the subscription interactor and a coordinator typed to the success feature's actions.
 * get resolves each provider and forwards the values to newInstance, which invokes the
 * constructor. Only the providers are kept between calls.
 */
package com.ixbevex.wallet.presentation.subscriptions.success;

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPaymentSuccessPresenter_Factory implements Factory<SubscriptionPaymentSuccessPresenter> {
  private final Provider<SubscriptionSuccessFeature.Args> argsProvider;

  private final Provider<WalletSubscriptionInteractor> subscriptionInteractorProvider;

  /**
   * Typed to SubscriptionSuccessFeature.Action, so a coordinator bound for another feature's
   * actions cannot be supplied here.
   */
  private final Provider<FeatureCoordinator<SubscriptionSuccessFeature.Action>> coordinatorProvider;

  public SubscriptionPaymentSuccessPresenter_Factory(
      Provider<SubscriptionSuccessFeature.Args> argsProvider,
      Provider<WalletSubscriptionInteractor> subscriptionInteractorProvider,
      Provider<FeatureCoordinator<SubscriptionSuccessFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SubscriptionPaymentSuccessPresenter get() {
    // Resolves args, interactor and coordinator in that order, once per call, and returns a new
    // presenter each time.
    return newInstance(argsProvider.get(), subscriptionInteractorProvider.get(), coordinatorProvider.get());
  }

  public static SubscriptionPaymentSuccessPresenter_Factory create(
      Provider<SubscriptionSuccessFeature.Args> argsProvider,
      Provider<WalletSubscriptionInteractor> subscriptionInteractorProvider,
      Provider<FeatureCoordinator<SubscriptionSuccessFeature.Action>> coordinatorProvider) {
    // Static counterpart of the constructor, taking the same three providers in the same order.
    return new SubscriptionPaymentSuccessPresenter_Factory(argsProvider, subscriptionInteractorProvider, coordinatorProvider);
  }

  public static SubscriptionPaymentSuccessPresenter newInstance(SubscriptionSuccessFeature.Args args,
      WalletSubscriptionInteractor subscriptionInteractor,
      FeatureCoordinator<SubscriptionSuccessFeature.Action> coordinator) {
    // Builds a presenter from already-resolved values without going through any provider.
    return new SubscriptionPaymentSuccessPresenter(args, subscriptionInteractor, coordinator);
  }
}
