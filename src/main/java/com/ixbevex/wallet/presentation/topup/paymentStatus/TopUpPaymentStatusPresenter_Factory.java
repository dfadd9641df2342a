/*
 * Builds TopUpPaymentStatusPresenter objects for the dependency-injection graph. The constructor
 * and create only store seven Provider handles and resolve nothing. get() pulls one value from
 * each provider and passes them to newInstance, which calls the presenter constructor, so each
 * get() returns a new presenter.
 */
package com.ixbevex.wallet.presentation.topup.paymentStatus;

import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.wallet.entity.TopUpPaymentState;
import com.ixbevex.wallet.presentation.utils.PaymentStateManager;
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpPaymentStatusPresenter_Factory implements Factory<TopUpPaymentStatusPresenter> {
  /**
   * Read once per get() call, so a provider that yields different arguments over time gives each
   * new presenter its own arguments.
   */
  private final Provider<TopUpPaymentStatusFeature.Arguments> argumentsProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<WalletTopUpInteractor> walletTopUpInteractorProvider;

  private final Provider<TabbyInteractor> tabbyInteractorProvider;

  /**
   * The type argument ties this to TopUpPaymentState, so the presenter only receives a state
   * manager for top-up payment states.
   */
  private final Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<TopUpPaymentStatusFeature.Action>> coordinatorProvider;

  /**
   * Nothing is checked for null here; a null provider fails only later, when get() calls it.
   */
  public TopUpPaymentStatusPresenter_Factory(
      Provider<TopUpPaymentStatusFeature.Arguments> argumentsProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WalletTopUpInteractor> walletTopUpInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TopUpPaymentStatusFeature.Action>> coordinatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.walletTopUpInteractorProvider = walletTopUpInteractorProvider;
    this.tabbyInteractorProvider = tabbyInteractorProvider;
    this.paymentStateManagerProvider = paymentStateManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TopUpPaymentStatusPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order; if one
    // throws, the later ones are not called and no presenter is built.
    return newInstance(argumentsProvider.get(), paymentInteractorProvider.get(), walletTopUpInteractorProvider.get(), tabbyInteractorProvider.get(), paymentStateManagerProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  /**
   * Takes the same seven providers in the same order as the constructor and simply forwards them
   * to it.
   */
  public static TopUpPaymentStatusPresenter_Factory create(
      Provider<TopUpPaymentStatusFeature.Arguments> argumentsProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<WalletTopUpInteractor> walletTopUpInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<PaymentStateManager<TopUpPaymentState>> paymentStateManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<TopUpPaymentStatusFeature.Action>> coordinatorProvider) {
    return new TopUpPaymentStatusPresenter_Factory(argumentsProvider, paymentInteractorProvider, walletTopUpInteractorProvider, tabbyInteractorProvider, paymentStateManagerProvider, errorHandlerProvider, coordinatorProvider);
  }

  /**
   * Takes resolved values rather than providers, so a presenter can be built directly, for example
   * with test doubles.
   */
  public static TopUpPaymentStatusPresenter newInstance(TopUpPaymentStatusFeature.Arguments arguments,
      PaymentInteractor paymentInteractor, WalletTopUpInteractor walletTopUpInteractor,
      TabbyInteractor tabbyInteractor, PaymentStateManager<TopUpPaymentState> paymentStateManager,
      ErrorHandler errorHandler,
      FeatureCoordinator<TopUpPaymentStatusFeature.Action> coordinator) {
    return new TopUpPaymentStatusPresenter(arguments, paymentInteractor, walletTopUpInteractor, tabbyInteractor, paymentStateManager, errorHandler, coordinator);
  }
}
