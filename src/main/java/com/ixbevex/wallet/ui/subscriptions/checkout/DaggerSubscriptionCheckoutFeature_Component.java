/*
 * Wires the subscription checkout screen from an Args value and a Dependencies source, both passed
 * to the nested factory. factory().create(...) rejects null inputs and then builds a component
 * that holds both references. inject fills the fragment's localizator and coordinator fields.
 * getPresenter builds a new presenter from args plus eight objects read from dependencies. Nothing
 * is cached: each call reads the dependency getters again, and a getter that returns null makes
 * that call throw NullPointerException.
 */
package com.ixbevex.wallet.ui.subscriptions.checkout;

import com.ixbevex.wallet.presentation.subscriptions.checkout.SubscriptionCheckoutPresenter;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionCheckoutFeature_Component extends SubscriptionCheckoutFeature.Component {
  private final SubscriptionCheckoutFeature.Dependencies dependencies;

  private final DaggerSubscriptionCheckoutFeature_Component component = this;

  private final SubscriptionCheckoutFeature.Args args;

  private DaggerSubscriptionCheckoutFeature_Component(
      SubscriptionCheckoutFeature.Dependencies dependenciesParam,
      SubscriptionCheckoutFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    this.args = argsParam;


  }

  /**
   * Returns a new stateless factory on each call, so callers may keep one or ask for another.
   */
  public static SubscriptionCheckoutFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SubscriptionCheckoutFragment fragment) {
    injectSubscriptionCheckoutFragment(fragment);
  }

  @Override
  public SubscriptionCheckoutPresenter getPresenter() {
    // Each call creates a separate presenter, and the argument order must match the presenter
    // constructor's parameters. The coordinator comes from the same getter used for the fragment
    // below, so the two share one instance only if that getter returns the same object each time.
    return new SubscriptionCheckoutPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionCheckoutInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentDataObservableValue()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionCheckoutCoordinator()));
  }

  /**
   * Passes values read at injection time to the members injector's static setters, without
   * Provider objects, and returns the same fragment it was given.
   */
  private SubscriptionCheckoutFragment injectSubscriptionCheckoutFragment(
      SubscriptionCheckoutFragment instance) {
    SubscriptionCheckoutFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SubscriptionCheckoutFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionCheckoutCoordinator()));
    return instance;
  }

  private static final class Factory implements SubscriptionCheckoutFeature.Component.Factory {
    @Override
    public SubscriptionCheckoutFeature.Component create(SubscriptionCheckoutFeature.Args args,
        SubscriptionCheckoutFeature.Dependencies dependencies) {
      // A null args or dependencies fails here with NullPointerException before any component
      // exists, so the other methods can rely on both fields being set.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerSubscriptionCheckoutFeature_Component(dependencies, args);
    }
  }
}
