/*
 * Assembles TopUpCheckoutPresenter for Dagger from ten providers: the screen arguments; the wallet
 * top-up, payment and session interactors; a payment state manager specialised to
 * TopUpPaymentState; error, notification and resource helpers; an observable optional payment
 * method; and a coordinator for checkout actions. The constructor or create captures the
 * providers. get resolves every one in declaration order and passes the values to newInstance,
 * which calls the presenter constructor. Only the providers are stored, so each get produces an
 * independent presenter.
 */
package com.ixbevex.wallet.presentation.topup.checkout;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.wallet.entity.TopUpPaymentState;
import com.ixbevex.wallet.presentation.utils.PaymentStateManager;
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

public final class TopUpCheckoutPresenter_Factory implements Factory<TopUpCheckoutPresenter> {
  private final Provider<TopUpCheckoutFeature.Args> argsProvider;

  private final Provider<WalletTopUpInteractor> walletTopUpInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * The TopUpPaymentState type argument decides which PaymentStateManager binding is injected, so
   * a manager for another state type does not match this parameter.
   */
  private final Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The presenter receives the observable holder itself rather than a resolved PaymentMethod, and
   * the holder's current value may be an empty Optional.
   */
  private final Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider;

  private final Provider<FeatureCoordinator<TopUpCheckoutFeature.Action>> coordinatorProvider;

  public TopUpCheckoutPresenter_Factory(Provider<TopUpCheckoutFeature.Args> argsProvider,
      Provider<WalletTopUpInteractor> walletTopUpInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<TopUpCheckoutFeature.Action>> coordinatorProvider) {
    // All ten providers are assigned to same-named fields and none is resolved here, so a null
    // provider fails only when get dereferences it.
    this.argsProvider = argsProvider;
    this.walletTopUpInteractorProvider = walletTopUpInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.paymentMethodObservableValueProvider = paymentMethodObservableValueProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TopUpCheckoutPresenter get() {
    // Resolves all ten providers left to right in field order on every call. If a provider throws,
    // the call aborts before the presenter is constructed, after the earlier providers have
    // already been queried.
    return newInstance(argsProvider.get(), walletTopUpInteractorProvider.get(), paymentInteractorProvider.get(), sessionInteractorProvider.get(), paymentStateManagerProvider.get(), errorHandlerProvider.get(), notificationManagerProvider.get(), resourceManagerProvider.get(), paymentMethodObservableValueProvider.get(), coordinatorProvider.get());
  }

  public static TopUpCheckoutPresenter_Factory create(
      Provider<TopUpCheckoutFeature.Args> argsProvider,
      Provider<WalletTopUpInteractor> walletTopUpInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ObservableValue<Optional<PaymentMethod>>> paymentMethodObservableValueProvider,
      Provider<FeatureCoordinator<TopUpCheckoutFeature.Action>> coordinatorProvider) {
    // Static counterpart of the constructor, taking the same ten providers in the same order.
    return new TopUpCheckoutPresenter_Factory(argsProvider, walletTopUpInteractorProvider, paymentInteractorProvider, sessionInteractorProvider, paymentStateManagerProvider, errorHandlerProvider, notificationManagerProvider, resourceManagerProvider, paymentMethodObservableValueProvider, coordinatorProvider);
  }

  public static TopUpCheckoutPresenter newInstance(TopUpCheckoutFeature.Args args,
      WalletTopUpInteractor walletTopUpInteractor, PaymentInteractor paymentInteractor,
      SessionInteractor sessionInteractor,
      PaymentStateManager<TopUpPaymentState> paymentStateManager, ErrorHandler errorHandler,
      NotificationManager notificationManager, ResourceManager resourceManager,
      ObservableValue<Optional<PaymentMethod>> paymentMethodObservableValue,
      FeatureCoordinator<TopUpCheckoutFeature.Action> coordinator) {
    // Constructs the presenter from already-resolved values and forwards each argument unchanged
    // and in the same position. This lets a TopUpCheckoutPresenter be built without any Dagger
    // providers.
    return new TopUpCheckoutPresenter(args, walletTopUpInteractor, paymentInteractor, sessionInteractor, paymentStateManager, errorHandler, notificationManager, resourceManager, paymentMethodObservableValue, coordinator);
  }
}
