/*
 * Supplies SelectPaymentPresenter instances to Dagger from twelve providers: the screen params,
 * the parent AppFlow, the payment and Tabby interactors, the stream of added user cards, error and
 * notification handling, the reducer, feature toggles, the wallet and Tabby state creators, and
 * the coordinator. The constructor and create only store these providers. Each get() resolves all
 * twelve and hands the results positionally through newInstance to the presenter constructor. No
 * result is kept, so every get() builds a new presenter. The reducer and state creators it
 * receives are whatever their own providers return at that moment.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment;

import analytics7.AppFlow;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.coreentity.entity.payment.PaymentMethod;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.featuretoggles.FeatureTogglesManager;
import com.ixbevex.paymentmethods.entity.SelectPaymentParams;
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator;
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletStateCreator;
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SelectPaymentPresenter_Factory implements Factory<SelectPaymentPresenter> {
  /**
   * Yields the SelectPaymentParams for the presenter. It is read on every get(), so each presenter
   * takes whatever params the binding supplies at that call rather than a value fixed when the
   * factory was built.
   */
  private final Provider<SelectPaymentParams> paramsProvider;

  private final Provider<AppFlow> parentFlowProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<TabbyInteractor> tabbyInteractorProvider;

  /**
   * Provides the Observable of PaymentMethod.Card.User that becomes addPaymentMethodObservable.
   * The presenter gets the Observable object, not its emitted cards, and nothing here subscribes
   * to it.
   */
  private final Provider<Observable<PaymentMethod.Card.User>> addPaymentMethodObservableProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * If this is bound to SelectPaymentReducer_Factory, which creates a new SelectPaymentReducer on
   * each get(), then every presenter built here owns its own reducer and no reducer state is
   * shared between presenters.
   */
  private final Provider<SelectPaymentReducer> reducerProvider;

  private final Provider<FeatureTogglesManager> featureTogglesManagerProvider;

  private final Provider<WalletStateCreator> walletStateCreatorProvider;

  private final Provider<TabbyStateCreator> tabbyStateCreatorProvider;

  private final Provider<FeatureCoordinator<SelectPaymentFeature.Action>> coordinatorProvider;

  public SelectPaymentPresenter_Factory(Provider<SelectPaymentParams> paramsProvider,
      Provider<AppFlow> parentFlowProvider, Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<Observable<PaymentMethod.Card.User>> addPaymentMethodObservableProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SelectPaymentReducer> reducerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<WalletStateCreator> walletStateCreatorProvider,
      Provider<TabbyStateCreator> tabbyStateCreatorProvider,
      Provider<FeatureCoordinator<SelectPaymentFeature.Action>> coordinatorProvider) {
    // No provider is checked here, so a null one only fails with a NullPointerException once get()
    // reaches it.
    this.paramsProvider = paramsProvider;
    this.parentFlowProvider = parentFlowProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.tabbyInteractorProvider = tabbyInteractorProvider;
    this.addPaymentMethodObservableProvider = addPaymentMethodObservableProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.reducerProvider = reducerProvider;
    this.featureTogglesManagerProvider = featureTogglesManagerProvider;
    this.walletStateCreatorProvider = walletStateCreatorProvider;
    this.tabbyStateCreatorProvider = tabbyStateCreatorProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SelectPaymentPresenter get() {
    // Twelve provider calls run left to right for each presenter. If any one throws, the presenter
    // is not built and the providers after it are never called.
    return newInstance(
        paramsProvider.get(),
        parentFlowProvider.get(),
        paymentInteractorProvider.get(),
        tabbyInteractorProvider.get(),
        addPaymentMethodObservableProvider.get(),
        errorHandlerProvider.get(),
        notificationManagerProvider.get(),
        reducerProvider.get(),
        featureTogglesManagerProvider.get(),
        walletStateCreatorProvider.get(),
        tabbyStateCreatorProvider.get(),
        coordinatorProvider.get());
  }

  /**
   * Static counterpart of the constructor with no caching, so each call yields a separate factory
   * around the given providers.
   */
  public static SelectPaymentPresenter_Factory create(
      Provider<SelectPaymentParams> paramsProvider, Provider<AppFlow> parentFlowProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<TabbyInteractor> tabbyInteractorProvider,
      Provider<Observable<PaymentMethod.Card.User>> addPaymentMethodObservableProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<SelectPaymentReducer> reducerProvider,
      Provider<FeatureTogglesManager> featureTogglesManagerProvider,
      Provider<WalletStateCreator> walletStateCreatorProvider,
      Provider<TabbyStateCreator> tabbyStateCreatorProvider,
      Provider<FeatureCoordinator<SelectPaymentFeature.Action>> coordinatorProvider) {
    return new SelectPaymentPresenter_Factory(paramsProvider, parentFlowProvider, paymentInteractorProvider, tabbyInteractorProvider, addPaymentMethodObservableProvider, errorHandlerProvider, notificationManagerProvider, reducerProvider, featureTogglesManagerProvider, walletStateCreatorProvider, tabbyStateCreatorProvider, coordinatorProvider);
  }

  /**
   * Builds a presenter from already-resolved dependencies, bypassing the providers. The values are
   * forwarded to the constructor in the same order and unchanged.
   */
  public static SelectPaymentPresenter newInstance(SelectPaymentParams params, AppFlow parentFlow,
      PaymentInteractor paymentInteractor, TabbyInteractor tabbyInteractor,
      Observable<PaymentMethod.Card.User> addPaymentMethodObservable,
      ErrorHandler errorHandler, NotificationManager notificationManager,
      SelectPaymentReducer reducer, FeatureTogglesManager featureTogglesManager,
      WalletStateCreator walletStateCreator, TabbyStateCreator tabbyStateCreator,
      FeatureCoordinator<SelectPaymentFeature.Action> coordinator) {
    return new SelectPaymentPresenter(params, parentFlow, paymentInteractor, tabbyInteractor, addPaymentMethodObservable, errorHandler, notificationManager, reducer, featureTogglesManager, walletStateCreator, tabbyStateCreator, coordinator);
  }
}
