/*
 * Creates SubscriptionsPresenter objects for injection from seven dependencies: feature arguments,
 * the wallet subscription interactor, resource and notification managers, a
 * SubscriptionPaymentStatusManager, an error handler and a coordinator bound to
 * SubscriptionsFeature.Action. The providers are captured at construction, either directly or
 * through create, and are left untouched until get(). get() resolves all seven in one pass and
 * forwards them to newInstance, the single place that calls the presenter constructor. Adding or
 * removing a dependency means changing the field list, both provider parameter lists, get() and
 * newInstance, each at the same position.
 */
package com.ixbevex.wallet.presentation.subscriptions;

import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager;
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsPresenter_Factory implements Factory<SubscriptionsPresenter> {
  private final Provider<SubscriptionsFeature.Arguments> argsProvider;

  private final Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Typed to SubscriptionsFeature.Action, so only a coordinator for this feature's actions fits
   * here; the coordinators of the merchants, checkout and failed-payment screens are parameterised
   * with other Action types.
   */
  private final Provider<FeatureCoordinator<SubscriptionsFeature.Action>> coordinatorProvider;

  /**
   * Only assigns the fields; no provider is called or null-checked, so a missing binding or a null
   * provider is not noticed until get().
   */
  public SubscriptionsPresenter_Factory(
      Provider<SubscriptionsFeature.Arguments> argsProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SubscriptionsFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.walletSubscriptionInteractorProvider = walletSubscriptionInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * The providers are called left to right in constructor order, so if one throws, the later ones
   * are never reached and no presenter is built. A successful call always yields a new presenter
   * instance.
   */
  @Override
  public SubscriptionsPresenter get() {
    return newInstance(argsProvider.get(), walletSubscriptionInteractorProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), paymentStateManagerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a factory without resolving any of them,
   * so the dependencies need not be obtainable until get() is first called.
   */
  public static SubscriptionsPresenter_Factory create(
      Provider<SubscriptionsFeature.Arguments> argsProvider,
      Provider<WalletSubscriptionInteractor> walletSubscriptionInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SubscriptionPaymentStatusManager> paymentStateManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<SubscriptionsFeature.Action>> coordinatorProvider) {
    return new SubscriptionsPresenter_Factory(argsProvider, walletSubscriptionInteractorProvider, resourceManagerProvider, notificationManagerProvider, paymentStateManagerProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Builds the presenter directly from already-resolved values and bypasses the providers; the
   * argument order matches the presenter constructor exactly.
   */
  public static SubscriptionsPresenter newInstance(SubscriptionsFeature.Arguments args,
      WalletSubscriptionInteractor walletSubscriptionInteractor,
      ResourceManager resourceManager, NotificationManager notificationManager,
      SubscriptionPaymentStatusManager paymentStateManager, ErrorHandler errorHandler,
      FeatureCoordinator<SubscriptionsFeature.Action> coordinator) {
    return new SubscriptionsPresenter(args, walletSubscriptionInteractor, resourceManager, notificationManager, paymentStateManager, errorHandler, coordinator);
  }
}
