/*
 * Assembles the subscriptions feature's graph from Arguments, Dependencies and a
 * SubscriptionsFeatureCoordinatorModule that Factory creates for each component. The Cicerone
 * built from that module sits behind a DoubleCheck provider, so getCicerone and both dialog
 * coordinator getters work with one Cicerone per component. The coordinator getters ask the module
 * again on every call. getPresenter builds a new presenter each time, and inject only sets the
 * fragment's localizer. Both of these read from dependencies when called.
 */
package com.ixbevex.wallet.ui.subscriptions;

import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionsPresenter;
import com.ixbevex.wallet.ui.subscriptions.manage.SubscriptionManageDialogFeature;
import com.ixbevex.wallet.ui.subscriptions.unsubscribe.SubscriptionUnsubscribeDialogFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerSubscriptionsFeature_Component extends SubscriptionsFeature.Component {
  private final DaggerSubscriptionsFeature_Component component = this;

  /**
   * Assigned in initialize, which the constructor calls after storing the other fields; it is null
   * until then.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final SubscriptionsFeatureCoordinatorModule subscriptionsFeatureCoordinatorModule;

  private final SubscriptionsFeature.Dependencies dependencies;

  private final SubscriptionsFeature.Arguments args;

  private DaggerSubscriptionsFeature_Component(SubscriptionsFeatureCoordinatorModule subscriptionsFeatureCoordinatorModuleParam,
      SubscriptionsFeature.Dependencies dependenciesParam, SubscriptionsFeature.Arguments argsParam) {

    dependencies = dependenciesParam;
    subscriptionsFeatureCoordinatorModule = subscriptionsFeatureCoordinatorModuleParam;
    args = argsParam;
    initialize(subscriptionsFeatureCoordinatorModuleParam, dependenciesParam, argsParam);

  }

  public static SubscriptionsFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SubscriptionsFeatureCoordinatorModule subscriptionsFeatureCoordinatorModuleParam,
      final SubscriptionsFeature.Dependencies dependenciesParam,
      final SubscriptionsFeature.Arguments argsParam) {
    // DoubleCheck memoizes the first result, so every later get on this provider returns that same
    // Cicerone for the life of this component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(subscriptionsFeatureCoordinatorModuleParam));
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<SubscriptionManageDialogFeature.Action> getSubscriptionManageCoordinator() {
    // The module is asked for a coordinator on each call. It always receives the component's
    // single memoized Cicerone, so the manage-dialog coordinator and the unsubscribe-dialog
    // coordinator are built on the same instance.
    return SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionManageDialogFeatureCoordinatorFactory.provideSubscriptionManageDialogFeatureCoordinator(subscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action> getSubscriptionUnsubscribeCoordinator() {
    // Shares the memoized Cicerone with the manage-dialog coordinator and getCicerone; the module
    // call is repeated per invocation.
    return SubscriptionsFeatureCoordinatorModule_ProvideSubscriptionUnsubscribeDialogFeatureCoordinatorFactory.provideSubscriptionUnsubscribeDialogFeatureCoordinator(subscriptionsFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Triggers creation on first use; later calls, including those made through the coordinator
    // getters, reuse that object.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(SubscriptionsFragment target) {
    injectSubscriptionsFragment(target);
  }

  @Override
  public SubscriptionsPresenter getPresenter() {

    // The feature coordinator here comes from Dependencies, not from the local module. Every
    // service is null-checked, so a null from any getter throws when the presenter is created.
    return new SubscriptionsPresenter(
        args,

        Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionInteractor()),
        Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()),
        Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()),
        Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionPaymentStatusManager()),
        Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()),
        Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionsFeatureCoordinator()));
  }

  private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {

    // The localizer is fetched from dependencies at injection time and set through the fragment
    // injector's static setter.
    SubscriptionsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements SubscriptionsFeature.Component.Factory {

    @Override
    public SubscriptionsFeature.Component create(SubscriptionsFeature.Arguments argsParam,
        SubscriptionsFeature.Dependencies dependenciesParam) {
      Preconditions.checkNotNull(argsParam);
      Preconditions.checkNotNull(dependenciesParam);
      // A fresh module per component, and initialize builds a fresh DoubleCheck from it, so
      // separate components never share a Cicerone.
      return new DaggerSubscriptionsFeature_Component(new SubscriptionsFeatureCoordinatorModule(), dependenciesParam, argsParam);
    }
  }
}
