/*
 * Builds SubscriptionCheckoutPresenter instances for injection from nine providers. They cover the
 * checkout arguments, separate checkout and payment interactors, a PublishRelay of
 * SubscriptionCheckoutPaymentData, error handling, locale, resources, notifications and a
 * coordinator for SubscriptionCheckoutFeature.Action. The constructor and create only keep the
 * providers; get() resolves each of the nine once per call and passes them through newInstance to
 * the presenter constructor. The relay is the one dependency that is a data channel: the presenter
 * gets whatever relay its provider returns, so values pushed in elsewhere reach it only if that
 * provider hands both sides the same instance.
 */
package com.ixbevex.wallet.presentation.subscriptions.checkout;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.wallet.entity.SubscriptionCheckoutPaymentData;
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionCheckoutPresenter_Factory implements Factory<SubscriptionCheckoutPresenter> {
  private final Provider<SubscriptionCheckoutFeature.Args> argsProvider;

  /**
   * The checkout interactor and the payment interactor below are distinct types held in separate
   * providers, and each is resolved independently on every get().
   */
  private final Provider<WalletSubscriptionCheckoutInteractor> walletSubscriptionCheckoutInteractorProvider;

  private final Provider<WalletSubscriptionPaymentInteractor> walletSubscriptionPaymentInteractorProvider;

  /**
   * A PublishRelay forwards each accepted value only to observers subscribed at that moment. It
   * keeps no last value and never emits completion or error, so payment data published before the
   * presenter subscribes is not replayed to it.
   */
  private final Provider<PublishRelay<SubscriptionCheckoutPaymentData>> subscriptionCheckoutPaymentDataRelayProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<FeatureCoordinator<SubscriptionCheckoutFeature.Action>> coordinatorProvider;

  /**
   * Parameters follow the order the presenter constructor needs; none of the nine providers is
   * called or null-checked here, so wiring problems appear only at get().
   */
  public SubscriptionCheckoutPresenter_Factory(Provider<SubscriptionCheckoutFeature.Args> argsProvider,
      Provider<WalletSubscriptionCheckoutInteractor> walletSubscriptionCheckoutInteractorProvider,
      Provider<WalletSubscriptionPaymentInteractor> walletSubscriptionPaymentInteractorProvider,
      Provider<PublishRelay<SubscriptionCheckoutPaymentData>> subscriptionCheckoutPaymentDataRelayProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<SubscriptionCheckoutFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.walletSubscriptionCheckoutInteractorProvider = walletSubscriptionCheckoutInteractorProvider;
    this.walletSubscriptionPaymentInteractorProvider = walletSubscriptionPaymentInteractorProvider;
    this.subscriptionCheckoutPaymentDataRelayProvider = subscriptionCheckoutPaymentDataRelayProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Every call makes a new presenter. The nine providers are invoked in sequence, so an exception
   * from any of them stops construction and no presenter is returned.
   */
  @Override
  public SubscriptionCheckoutPresenter get() {
    return newInstance(argsProvider.get(), walletSubscriptionCheckoutInteractorProvider.get(), walletSubscriptionPaymentInteractorProvider.get(), subscriptionCheckoutPaymentDataRelayProvider.get(), errorHandlerProvider.get(), localeManagerProvider.get(), resourceManagerProvider.get(), notificationManagerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the providers without resolving them; its
   * parameter list must stay in step with the constructor, get() and newInstance.
   */
  public static SubscriptionCheckoutPresenter_Factory create(Provider<SubscriptionCheckoutFeature.Args> argsProvider,
      Provider<WalletSubscriptionCheckoutInteractor> walletSubscriptionCheckoutInteractorProvider,
      Provider<WalletSubscriptionPaymentInteractor> walletSubscriptionPaymentInteractorProvider,
      Provider<PublishRelay<SubscriptionCheckoutPaymentData>> subscriptionCheckoutPaymentDataRelayProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<FeatureCoordinator<SubscriptionCheckoutFeature.Action>> coordinatorProvider) {
    return new SubscriptionCheckoutPresenter_Factory(argsProvider, walletSubscriptionCheckoutInteractorProvider, walletSubscriptionPaymentInteractorProvider, subscriptionCheckoutPaymentDataRelayProvider, errorHandlerProvider, localeManagerProvider, resourceManagerProvider, notificationManagerProvider, coordinatorProvider);
  }

  /**
   * Builds a presenter from values already in hand, with no providers involved. Passing the relay
   * here is how a caller decides which PublishRelay the presenter listens to.
   */
  public static SubscriptionCheckoutPresenter newInstance(SubscriptionCheckoutFeature.Args args,
      WalletSubscriptionCheckoutInteractor walletSubscriptionCheckoutInteractor,
      WalletSubscriptionPaymentInteractor walletSubscriptionPaymentInteractor,
      PublishRelay<SubscriptionCheckoutPaymentData> subscriptionCheckoutPaymentDataRelay,
      ErrorHandler errorHandler, LocaleManager localeManager, ResourceManager resourceManager,
      NotificationManager notificationManager,
      FeatureCoordinator<SubscriptionCheckoutFeature.Action> coordinator) {
    return new SubscriptionCheckoutPresenter(args, walletSubscriptionCheckoutInteractor, walletSubscriptionPaymentInteractor, subscriptionCheckoutPaymentDataRelay, errorHandler, localeManager, resourceManager, notificationManager, coordinator);
  }
}
