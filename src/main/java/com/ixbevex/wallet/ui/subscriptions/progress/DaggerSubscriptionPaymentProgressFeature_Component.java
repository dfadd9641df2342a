/*
 * Builds the object graph for the subscription payment progress screen from three inputs: a
 * caller-supplied dependencies object, a payment request id and a checkout type. A caller gets the
 * factory and calls create once with all three values. It then uses the component to fill the
 * fragment's payment state field through inject, and to build presenters through getPresenter.
 * Both paths ask the dependencies object for the payment state manager on every call, and the
 * component caches nothing itself.
 */
package com.ixbevex.wallet.ui.subscriptions.progress;

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType;
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentProgressPresenter;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionPaymentProgressFeature_Component extends SubscriptionPaymentProgressFeature.Component {
  private final DaggerSubscriptionPaymentProgressFeature_Component component = this;

  private final SubscriptionPaymentProgressFeature.Dependencies dependencies;

  /**
   * Passed unchanged to every presenter. Non-null, because the factory checks it before
   * construction.
   */
  private final String paymentRequestId;

  private final SubscriptionCheckoutType checkoutType;

  private DaggerSubscriptionPaymentProgressFeature_Component(SubscriptionPaymentProgressFeature.Dependencies dependenciesParam,
      SubscriptionCheckoutType checkoutTypeParam, String paymentRequestIdParam) {
    this.dependencies = dependenciesParam;

    this.paymentRequestId = paymentRequestIdParam;

    this.checkoutType = checkoutTypeParam;
  }

  public static SubscriptionPaymentProgressFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SubscriptionPaymentProgressFragment subscriptionPaymentProgressFragment) {
    injectSubscriptionPaymentProgressFragment(subscriptionPaymentProgressFragment);
  }

  @Override
  public SubscriptionPaymentProgressPresenter getPresenter() {
    // Creates a new presenter on every call, so a caller that needs one shared presenter must keep
    // the result. If either dependency getter returns null, a NullPointerException is thrown here,
    // and the null never reaches the presenter.
    return new SubscriptionPaymentProgressPresenter(paymentRequestId, checkoutType, Preconditions.checkNotNullFromComponent(dependencies.getPaymentStateManager()), Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionPaymentProgressCoordinator()));
  }

  private SubscriptionPaymentProgressFragment injectSubscriptionPaymentProgressFragment(
      SubscriptionPaymentProgressFragment instance) {
    // Injection goes through the injector's static setter, so this component needs no Provider for
    // the manager.
    SubscriptionPaymentProgressFragment_MembersInjector.injectPaymentStateManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentStateManager()));
    return instance;
  }

  private static final class Factory implements SubscriptionPaymentProgressFeature.Component.Factory {
    @Override
    public SubscriptionPaymentProgressFeature.Component create(SubscriptionCheckoutType checkoutType,
        String paymentRequestId, SubscriptionPaymentProgressFeature.Dependencies dependencies) {
      // All three arguments must be non-null. A null one throws NullPointerException before any
      // component exists.
      Preconditions.checkNotNull(checkoutType);
      Preconditions.checkNotNull(paymentRequestId);
      Preconditions.checkNotNull(dependencies);
      // The constructor takes the arguments in a different order from create, with dependencies
      // first.
      return new DaggerSubscriptionPaymentProgressFeature_Component(dependencies, checkoutType, paymentRequestId);
    }
  }
}
