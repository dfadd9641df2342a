/*
 * Builds the top-up checkout screen's objects from a caller-supplied Args value and a Dependencies
 * object. The nested Factory null-checks both and constructs the component. inject fills the
 * fragment's UiLocalizator field through the members injector, and getPresenter assembles a
 * TopUpCheckoutPresenter. Nothing is cached: every call reads the dependencies getters again, so
 * each getPresenter call yields a new presenter. A getter that returns null fails at that call,
 * through checkNotNullFromComponent, rather than when the component is created.
 */
package com.ixbevex.wallet.ui.topup.checkout;

import com.ixbevex.wallet.presentation.topup.checkout.TopUpCheckoutPresenter;

import dagger.internal.Preconditions;

public final class DaggerTopUpCheckoutFeature_Component extends TopUpCheckoutFeature.Component {
  private final DaggerTopUpCheckoutFeature_Component component = this;

  private final TopUpCheckoutFeature.Dependencies dependencies;

  private final TopUpCheckoutFeature.Args args;

  /**
   * Private, so instances come only from factory(), which has already rejected null args and
   * dependencies; both fields are therefore non-null for the component's lifetime.
   */
  private DaggerTopUpCheckoutFeature_Component(TopUpCheckoutFeature.Dependencies dependenciesParam,
      TopUpCheckoutFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    this.args = argsParam;
  }

  public static TopUpCheckoutFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(TopUpCheckoutFragment fragment) {
    injectTopUpCheckoutFragment(fragment);
  }

  @Override
  public TopUpCheckoutPresenter getPresenter() {
    // The argument order must match the presenter's constructor. args is passed unchanged, while
    // each of the nine dependency lookups is null-checked and throws if its getter returns null.
    return new TopUpCheckoutPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getWalletTopUpInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPaymentStateManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getSelectedPaymentMethodObservable()), Preconditions.checkNotNullFromComponent(dependencies.getTopUpCheckoutCoordinator()));
  }

  /**
   * Returns the same fragment it received, after setting its uiLocalizator field from a
   * null-checked lookup.
   */
  private TopUpCheckoutFragment injectTopUpCheckoutFragment(TopUpCheckoutFragment instance) {
    TopUpCheckoutFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements TopUpCheckoutFeature.Component.Factory {
    @Override
    public TopUpCheckoutFeature.Component create(TopUpCheckoutFeature.Args args,
        TopUpCheckoutFeature.Dependencies dependencies) {
      // The constructor takes dependencies before args, the reverse of this method's parameter
      // order, so swapping them at the call below would not compile.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerTopUpCheckoutFeature_Component(dependencies, args);
    }
  }
}
