/*
 * Builds a CardVerificationPresenter from six providers: the feature's Args, the payment and
 * mobile-settings interactors, an error handler, an Observable of optional strings and an action
 * coordinator. The constructor and the static create only store the providers, and nothing is
 * resolved until get(). get() then pulls one value from each provider and forwards them through
 * newInstance to the presenter constructor in declaration order.
 */
package com.ixbevex.wallet.presentation.cardVerification;

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.payment.PaymentInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature;

import dagger.internal.Factory;

import io.reactivex.Observable;

import java.util.Optional;

import javax.inject.Provider;

public final class CardVerificationPresenter_Factory implements Factory<CardVerificationPresenter> {
  /**
   * Args arrive through a provider like the other dependencies, so the new presenter receives
   * whatever value that provider returns at the time get() runs.
   */
  private final Provider<CardVerificationFeature.Args> argsProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The Observable itself is resolved from this provider on each get() and handed to the presenter
   * as is; this factory never subscribes to it.
   */
  private final Provider<Observable<Optional<String>>> cardVerificationObservableProvider;

  private final Provider<FeatureCoordinator<CardVerificationFeature.Action>> coordinatorProvider;

  public CardVerificationPresenter_Factory(Provider<CardVerificationFeature.Args> argsProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Observable<Optional<String>>> cardVerificationObservableProvider,
      Provider<FeatureCoordinator<CardVerificationFeature.Action>> coordinatorProvider) {
    this.argsProvider = argsProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.mobileSettingsInteractorProvider = mobileSettingsInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.cardVerificationObservableProvider = cardVerificationObservableProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CardVerificationPresenter get() {
    // Each call queries all six providers left to right and constructs a new presenter, so two
    // calls yield two presenters even when the providers return shared instances.
    return newInstance(argsProvider.get(), paymentInteractorProvider.get(), mobileSettingsInteractorProvider.get(), errorHandlerProvider.get(), cardVerificationObservableProvider.get(), coordinatorProvider.get());
  }

  public static CardVerificationPresenter_Factory create(Provider<CardVerificationFeature.Args> argsProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<MobileSettingsInteractor> mobileSettingsInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Observable<Optional<String>>> cardVerificationObservableProvider,
      Provider<FeatureCoordinator<CardVerificationFeature.Action>> coordinatorProvider) {
    return new CardVerificationPresenter_Factory(argsProvider, paymentInteractorProvider, mobileSettingsInteractorProvider, errorHandlerProvider, cardVerificationObservableProvider, coordinatorProvider);
  }

  /**
   * Lets code that already holds all six dependencies build the presenter without going through
   * providers; the arguments must follow the constructor's order.
   */
  public static CardVerificationPresenter newInstance(CardVerificationFeature.Args args,
      PaymentInteractor paymentInteractor, MobileSettingsInteractor mobileSettingsInteractor,
      ErrorHandler errorHandler, Observable<Optional<String>> cardVerificationObservable,
      FeatureCoordinator<CardVerificationFeature.Action> coordinator) {
    return new CardVerificationPresenter(args, paymentInteractor, mobileSettingsInteractor, errorHandler, cardVerificationObservable, coordinator);
  }
}
