/*
 * Builds the subscription-merchants feature's graph from an Arguments object and a Dependencies
 * object handed to Factory.create. Nothing is cached: each getPresenter call constructs a new
 * SubscriptionMerchantsPresenter, and inject only fills the fragment's localizer. Both read the
 * services from dependencies at call time, not at construction.
 */
package com.ixbevex.wallet.ui.subscriptions;

import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantsPresenter;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionMerchantsFeature_Component extends SubscriptionMerchantsFeature.Component {
  private final DaggerSubscriptionMerchantsFeature_Component component = this;

  private final SubscriptionMerchantsFeature.Dependencies dependencies;

  private final SubscriptionMerchantsFeature.Arguments args;

  private DaggerSubscriptionMerchantsFeature_Component(SubscriptionMerchantsFeature.Dependencies dependenciesParam,
      SubscriptionMerchantsFeature.Arguments argsParam) {

    dependencies = dependenciesParam;
    args = argsParam;
  }

  public static SubscriptionMerchantsFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SubscriptionMerchantsFragment target) {
    injectSubscriptionMerchantsFragment(target);
  }

  @Override
  public SubscriptionMerchantsPresenter getPresenter() {

    // Arguments go in unchanged, and each service getter is null-checked, so a Dependencies
    // implementation returning null fails here with an exception instead of later inside the
    // presenter.
    return new SubscriptionMerchantsPresenter(
        args,

        Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()),
        Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionMerchantsCoordinator()));
  }

  private SubscriptionMerchantsFragment injectSubscriptionMerchantsFragment(SubscriptionMerchantsFragment instance) {

    // Uses the fragment injector's static setter with a localizer fetched now, rather than
    // building an injector instance around a Provider.
    SubscriptionMerchantsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements SubscriptionMerchantsFeature.Component.Factory {

    @Override
    public SubscriptionMerchantsFeature.Component create(SubscriptionMerchantsFeature.Arguments argsParam,
        SubscriptionMerchantsFeature.Dependencies dependenciesParam) {
      // Both inputs are rejected when null before construction, so the component's fields hold
      // non-null references from then on.
      Preconditions.checkNotNull(argsParam);
      Preconditions.checkNotNull(dependenciesParam);
      return new DaggerSubscriptionMerchantsFeature_Component(dependenciesParam, argsParam);
    }
  }
}
