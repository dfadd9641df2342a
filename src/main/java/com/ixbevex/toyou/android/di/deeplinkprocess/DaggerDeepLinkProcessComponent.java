/*
 * Dagger component that wires the deep-link processing screen. The nested Factory checks its two
 * arguments and builds the component with a fresh DeepLinkProcessModule, and the constructor runs
 * initialize to set up the providers. inject then fills the activity's navigator holder and
 * navigator, and getPresenter assembles a DeepLinkProcessPresenter from the component's own router
 * and task state manager plus many objects taken from DeepLinkProcessDependencies. Module-provided
 * objects are memoized per component instance, and the router and navigator holder come from one
 * shared Cicerone.
 */
package com.ixbevex.toyou.android.di.deeplinkprocess;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity;
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity_MembersInjector;
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerDeepLinkProcessComponent implements DeepLinkProcessComponent {
  /**
   * Source of all non-module presenter arguments; each getter result is null-checked at the moment
   * getPresenter runs, not at construction.
   */
  private final DeepLinkProcessDependencies deepLinkProcessDependencies;

  private final DaggerDeepLinkProcessComponent deepLinkProcessComponent = this;

  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  /**
   * Shared by the navigator holder and router providers, so both are obtained from the same
   * Cicerone object.
   */
  private Provider<Cicerone<Router>> provideCiceroneProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<AppCompatActivity> appCompatActivityProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<DeepLinkProcessPresenter.TaskStateManager> provideTaskStateManagerProvider;

  private DaggerDeepLinkProcessComponent(DeepLinkProcessModule deepLinkProcessModuleParam,
      DeepLinkProcessDependencies deepLinkProcessDependenciesParam,
      AppCompatActivity appCompatActivityParam) {
    this.deepLinkProcessDependencies = deepLinkProcessDependenciesParam;
    initialize(deepLinkProcessModuleParam, deepLinkProcessDependenciesParam, appCompatActivityParam);
  }

  public static DeepLinkProcessComponent.Factory factory() {
    return new Factory();
  }

  private void initialize(final DeepLinkProcessModule deepLinkProcessModuleParam,
      final DeepLinkProcessDependencies deepLinkProcessDependenciesParam,
      final AppCompatActivity appCompatActivityParam) {
    // The Cicerone provider is assigned first because the holder and router factories below
    // capture this field's current value; reordering would hand them null. DoubleCheck makes each
    // provider build its object once per component and return that same object thereafter.
    this.provideCiceroneProvider = DoubleCheck.provider(DeepLinkProcessModule_ProvideCiceroneFactory.create(deepLinkProcessModuleParam));
    this.provideNavigatorHolderProvider = DoubleCheck.provider(DeepLinkProcessModule_ProvideNavigatorHolderFactory.create(deepLinkProcessModuleParam, this.provideCiceroneProvider));
    // InstanceFactory wraps the already-existing activity so the navigator and task state manager
    // factories can take it as a Provider.
    this.appCompatActivityProvider = InstanceFactory.create(appCompatActivityParam);
    this.provideNavigatorProvider = DoubleCheck.provider(DeepLinkProcessModule_ProvideNavigatorFactory.create(deepLinkProcessModuleParam, appCompatActivityProvider));
    this.provideRouterProvider = DoubleCheck.provider(DeepLinkProcessModule_ProvideRouterFactory.create(deepLinkProcessModuleParam, this.provideCiceroneProvider));
    this.provideTaskStateManagerProvider = DoubleCheck.provider(DeepLinkProcessModule_ProvideTaskStateManagerFactory.create(deepLinkProcessModuleParam, appCompatActivityProvider));
  }

  @Override
  public void inject(DeepLinkProcessActivity deepLinkProcessActivity) {
    injectDeepLinkProcessActivity(deepLinkProcessActivity);
  }

  @Override
  public DeepLinkProcessPresenter getPresenter() {
    // No caching here: every call builds a new presenter, while the router and task state manager
    // inside it are the component's single instances. Each dependency getter is checked with
    // checkNotNullFromComponent, so a null from DeepLinkProcessDependencies fails with a
    // NullPointerException right here.
    return new DeepLinkProcessPresenter(Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getAddCheckoutCard3dsResultObservableValue()), provideRouterProvider.get(), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getAppSessionInteractor()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getEmailVerificationInteractor()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getMobileSettingsInteractor()), provideTaskStateManagerProvider.get(), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getAppInfo()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getAppUpdateInteractor()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getPaymentDeeplinkHelper()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(deepLinkProcessDependencies.getFeatureTogglesManager()));
  }

  private DeepLinkProcessActivity injectDeepLinkProcessActivity(
      DeepLinkProcessActivity instance) {
    // Each get() returns the memoized instance, so repeated injections through this component
    // receive the same navigator holder and navigator.
    DeepLinkProcessActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
    DeepLinkProcessActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    return instance;
  }

  private static final class Factory implements DeepLinkProcessComponent.Factory {
    @Override
    public DeepLinkProcessComponent create(AppCompatActivity appCompatActivity,
        DeepLinkProcessDependencies deepLinkProcessDependencies) {
      // Both arguments are rejected up front with NullPointerException; the module needs no
      // arguments, so a new one is created for every component.
      Preconditions.checkNotNull(appCompatActivity);
      Preconditions.checkNotNull(deepLinkProcessDependencies);
      return new DaggerDeepLinkProcessComponent(new DeepLinkProcessModule(), deepLinkProcessDependencies, appCompatActivity);
    }
  }
}
