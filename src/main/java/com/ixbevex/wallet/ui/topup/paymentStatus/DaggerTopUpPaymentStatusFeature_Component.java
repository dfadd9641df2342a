/*
 * Builds the top-up payment status screen's objects from an Arguments value and a Dependencies
 * object. Factory null-checks both. inject sets two fragment fields, and getPresenter makes a new
 * TopUpPaymentStatusPresenter on each call. The fragment and the presenter both take the
 * PaymentStateManager from the same getter, so they share one manager only if that getter returns
 * the same object each time; this component keeps no copy. A null from any getter throws when it
 * is used, not at creation.
 */
package com.ixbevex.wallet.ui.topup.paymentStatus;

import com.ixbevex.wallet.presentation.topup.paymentStatus.TopUpPaymentStatusPresenter;

import dagger.internal.Preconditions;

public final class DaggerTopUpPaymentStatusFeature_Component extends TopUpPaymentStatusFeature.Component {
  private final DaggerTopUpPaymentStatusFeature_Component component = this;

  private final TopUpPaymentStatusFeature.Dependencies dependencies;

  private final TopUpPaymentStatusFeature.Arguments arguments;

  private DaggerTopUpPaymentStatusFeature_Component(
      TopUpPaymentStatusFeature.Dependencies dependenciesParam,
      TopUpPaymentStatusFeature.Arguments argumentsParam) {
    this.dependencies = dependenciesParam;
    this.arguments = argumentsParam;
  }

  public static TopUpPaymentStatusFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(TopUpPaymentStatusFragment fragment) {
    injectTopUpPaymentStatusFragment(fragment);
  }

  @Override
  public TopUpPaymentStatusPresenter getPresenter() {
    // The argument order must match the presenter's constructor: arguments is passed unchecked,
    // followed by six null-checked lookups, with the payment interactor before the wallet top-up
    // interactor.
    return new TopUpPaymentStatusPresenter(arguments, Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentStateManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getTopUpPaymentStatusCoordinator()));
  }

  private TopUpPaymentStatusFragment injectTopUpPaymentStatusFragment(
      TopUpPaymentStatusFragment instance) {
    // Sets the localizator first, then the payment state manager, each through a static injector
    // method, and returns the same instance.
    TopUpPaymentStatusFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    TopUpPaymentStatusFragment_MembersInjector.injectPaymentStateManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentStateManager()));
    return instance;
  }

  private static final class Factory implements TopUpPaymentStatusFeature.Component.Factory {
    @Override
    public TopUpPaymentStatusFeature.Component create(TopUpPaymentStatusFeature.Arguments arguments,
        TopUpPaymentStatusFeature.Dependencies dependencies) {
      // Rejecting nulls here leaves the constructor free of checks; note that it takes
      // dependencies before arguments.
      Preconditions.checkNotNull(arguments);
      Preconditions.checkNotNull(dependencies);
      return new DaggerTopUpPaymentStatusFeature_Component(dependencies, arguments);
    }
  }
}
