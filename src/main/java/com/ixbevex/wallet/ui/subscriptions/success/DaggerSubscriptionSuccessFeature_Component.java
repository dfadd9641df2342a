/*
 * Builds the object graph for the subscription success screen from a caller-supplied Args value
 * and a dependencies object. The factory's create checks both for null and returns a component.
 * After that, inject fills the fragment's localizer field. getPresenter builds a presenter from
 * the Args plus the subscription interactor and success coordinator taken from the dependencies.
 */
package com.ixbevex.wallet.ui.subscriptions.success;

import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessPresenter;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionSuccessFeature_Component extends SubscriptionSuccessFeature.Component {
  private final DaggerSubscriptionSuccessFeature_Component component = this;

  private final SubscriptionSuccessFeature.Dependencies dependencies;

  /**
   * Handed unchanged to each presenter. The component never reads it.
   */
  private final SubscriptionSuccessFeature.Args args;

  private DaggerSubscriptionSuccessFeature_Component(SubscriptionSuccessFeature.Dependencies dependenciesParam,
      SubscriptionSuccessFeature.Args argsParam) {
    this.dependencies = dependenciesParam;

    this.args = argsParam;
  }

  public static SubscriptionSuccessFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SubscriptionSuccessFragment subscriptionSuccessFragment) {
    injectSubscriptionSuccessFragment(subscriptionSuccessFragment);
  }

  @Override
  public SubscriptionPaymentSuccessPresenter getPresenter() {
    // A new presenter per call. If either dependency getter returns null, a NullPointerException
    // is thrown.
    return new SubscriptionPaymentSuccessPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionSuccessCoordinator()));
  }

  private SubscriptionSuccessFragment injectSubscriptionSuccessFragment(
      SubscriptionSuccessFragment instance) {
    // Only the localizer is injected into the fragment; the presenter is obtained separately
    // through getPresenter.
    SubscriptionSuccessFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements SubscriptionSuccessFeature.Component.Factory {
    @Override
    public SubscriptionSuccessFeature.Component create(SubscriptionSuccessFeature.Args args,
        SubscriptionSuccessFeature.Dependencies dependencies) {
      // Both arguments must be non-null, or NullPointerException is thrown before construction.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerSubscriptionSuccessFeature_Component(dependencies, args);
    }
  }
}
