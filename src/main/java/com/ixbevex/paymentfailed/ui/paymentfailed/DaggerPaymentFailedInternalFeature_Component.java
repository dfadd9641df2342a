/*
 * Holds one order id and the feature's Dependencies and builds the payment-failed screen's objects
 * from them. The nested Factory checks both inputs and then creates the component. getPresenter
 * assembles a new PaymentFailedPresenter on each call from the order id plus ten values read from
 * Dependencies. inject gives PaymentFailedFragment its UiLocalizator.
 */
package com.ixbevex.paymentfailed.ui.paymentfailed;

import com.ixbevex.paymentfailed.presentation.paymentfailed.PaymentFailedPresenter;

import dagger.internal.Preconditions;

public final class DaggerPaymentFailedInternalFeature_Component extends PaymentFailedInternalFeature.Component {
  private final DaggerPaymentFailedInternalFeature_Component component = this;

  private final String orderId;

  private final PaymentFailedInternalFeature.Dependencies dependencies;

  private DaggerPaymentFailedInternalFeature_Component(PaymentFailedInternalFeature.Dependencies dependenciesParam,
      String orderIdParam) {

    this.dependencies = dependenciesParam;
    this.orderId = orderIdParam;
  }

  public static PaymentFailedInternalFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public PaymentFailedPresenter getPresenter() {
    // Each Dependencies getter is called anew and wrapped in checkNotNullFromComponent, which
    // throws NullPointerException on null. Arguments run left to right, so the first null stops
    // the build and the later getters are never called.
    return new PaymentFailedPresenter(orderId, Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentFailedOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentMethodObservable()), Preconditions.checkNotNullFromComponent(dependencies.getTaskNotificationService()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentFailedCoordinator()));
  }

  @Override
  public void inject(PaymentFailedFragment paymentFailedFragment) {
    injectPaymentFailedFragment(paymentFailedFragment);
  }

  private PaymentFailedFragment injectPaymentFailedFragment(PaymentFailedFragment instance) {
    // Only the UiLocalizator is set here; this method gives the fragment no presenter.
    PaymentFailedFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements PaymentFailedInternalFeature.Component.Factory {
    @Override
    public PaymentFailedInternalFeature.Component create(String orderId,
        PaymentFailedInternalFeature.Dependencies dependencies) {
      // Rejects a null order id or null dependencies at creation time, so later calls can use both
      // fields without checks. The constructor takes them in the opposite order, dependencies
      // first.
      Preconditions.checkNotNull(orderId);
      Preconditions.checkNotNull(dependencies);
      return new DaggerPaymentFailedInternalFeature_Component(dependencies, orderId);
    }
  }
}
