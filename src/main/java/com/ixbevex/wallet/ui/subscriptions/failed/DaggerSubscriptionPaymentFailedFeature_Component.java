/*
 * Wires the subscription payment-failed screen from an Args value and a Dependencies source passed
 * to the nested factory. The factory rejects null inputs and then builds a component that keeps
 * both. inject sets only the fragment's coordinator. getPresenter builds a new presenter from args
 * and five objects read from dependencies. Each call reads the getters again, and a getter that
 * returns null makes that call throw NullPointerException.
 */
package com.ixbevex.wallet.ui.subscriptions.failed;

import com.ixbevex.wallet.presentation.subscriptions.failed.SubscriptionPaymentFailedPresenter;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionPaymentFailedFeature_Component extends SubscriptionPaymentFailedFeature.Component {
  private final SubscriptionPaymentFailedFeature.Dependencies dependencies;

  private final DaggerSubscriptionPaymentFailedFeature_Component component = this;

  private final SubscriptionPaymentFailedFeature.Args args;

  private DaggerSubscriptionPaymentFailedFeature_Component(
      SubscriptionPaymentFailedFeature.Dependencies dependenciesParam,
      SubscriptionPaymentFailedFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    this.args = argsParam;


  }

  public static SubscriptionPaymentFailedFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SubscriptionPaymentFailedFragment fragment) {
    injectSubscriptionPaymentFailedFragment(fragment);
  }

  @Override
  public SubscriptionPaymentFailedPresenter getPresenter() {
    // A separate presenter is created on every call. The coordinator passed here and the one
    // injected into the fragment come from the same getter, so they match only if it returns the
    // same object each time.
    return new SubscriptionPaymentFailedPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionPaymentStatusInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionPaymentFailedCoordinator()));
  }

  private SubscriptionPaymentFailedFragment injectSubscriptionPaymentFailedFragment(
      SubscriptionPaymentFailedFragment instance) {
    // The coordinator is the only field this component sets on the fragment.
    SubscriptionPaymentFailedFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionPaymentFailedCoordinator()));
    return instance;
  }

  private static final class Factory implements SubscriptionPaymentFailedFeature.Component.Factory {
    @Override
    public SubscriptionPaymentFailedFeature.Component create(SubscriptionPaymentFailedFeature.Args args,
        SubscriptionPaymentFailedFeature.Dependencies dependencies) {
      // Null inputs fail here, before construction, so the component never holds a null args or
      // dependencies.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerSubscriptionPaymentFailedFeature_Component(dependencies, args);
    }
  }
}
