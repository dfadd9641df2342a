/*
 * Supplies SubscriptionPaymentFailedPresenter instances for injection from six providers. They
 * cover the failed-payment arguments, a payment-status interactor, the general wallet subscription
 * interactor, a TabbyInteractor, an error handler and a coordinator typed to
 * SubscriptionPaymentFailedFeature.Action. The providers are stored at construction and resolved
 * only inside get(). get() gathers one value from each, in constructor order, and passes them to
 * newInstance to build the presenter.
 */
package com.ixbevex.wallet.presentation.subscriptions.failed;

import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPaymentFailedPresenter_Factory
    implements Factory<SubscriptionPaymentFailedPresenter> {
  private final Provider<SubscriptionPaymentFailedFeature.Args> argsProvider;

  /**
   * Kept separate from the general wallet subscription interactor below; the presenter receives
   * both, and each is resolved independently on every get().
   */
  private final Provider<WalletSubscriptionPaymentStatusInteractor> subscriptionPaymentStatusInteractorProvider;

  private final Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider;

  private final Provider<TabbyInteractor> tabbyInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Parameterised with this screen's Action type, so a coordinator for another subscription screen
   * cannot be supplied in its place.
   */
  private final Provider<FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>> coordinatorProvider;

  /**
   * Stores the six providers as given, with no calls and no null checks, so a null provider fails
   * only when get() dereferences it.
   */
  public SubscriptionPaymentFailedPresenter_Factory(
      Provider<SubscriptionPaymentFailedFeature.Args> argsProvider,
      Provider<WalletSubscriptionPaymentStatusInteractor> subscriptionPaymentStatusInteractorProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.subscriptionPaymentStatusInteractorProvider = subscriptionPaymentStatusInteractorProvider;
    this.walletSubscriptionInteractorProvider = walletSubscriptionInteractorProvider;
    this.tabbyInteractorProvider = tabbyInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Each call resolves all six providers afresh and returns a new presenter; whether instances are
   * shared between calls depends on the providers' own scoping. An exception from any provider
   * aborts the build.
   */
  @Override
  public SubscriptionPaymentFailedPresenter get() {
    return newInstance(argsProvider.get(), subscriptionPaymentStatusInteractorProvider.get(), walletSubscriptionInteractorProvider.get(), tabbyInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static factory method that mirrors the constructor and resolves nothing, so creating the
   * factory never triggers any dependency.
   */
  public static SubscriptionPaymentFailedPresenter_Factory create(
      Provider<SubscriptionPaymentFailedFeature.Args> argsProvider,
      Provider<WalletSubscriptionPaymentStatusInteractor> subscriptionPaymentStatusInteractorProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>> coordinatorProvider) {
    return new SubscriptionPaymentFailedPresenter_Factory(argsProvider, subscriptionPaymentStatusInteractorProvider, walletSubscriptionInteractorProvider, tabbyInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter straight from resolved values and skips the providers; the parameter
   * order must match the presenter constructor, and get() relies on that order.
   */
  public static SubscriptionPaymentFailedPresenter newInstance(
      SubscriptionPaymentFailedFeature.Args args,
      WalletSubscriptionPaymentStatusInteractor subscriptionPaymentStatusInteractor,
      WalletSubscriptionInteractor walletSubscriptionInteractor, TabbyInteractor tabbyInteractor,
      ErrorHandler errorHandler,
      FeatureCoordinator<SubscriptionPaymentFailedFeature.Action> coordinator) {
    return new SubscriptionPaymentFailedPresenter(args, subscriptionPaymentStatusInteractor, walletSubscriptionInteractor, tabbyInteractor, errorHandler, coordinator);
  }
}
