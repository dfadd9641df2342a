/*
 * Dagger component for the Tabby payment feature, combining the TabbyFeature.Dependencies passed
 * in from outside with a TabbyFeatureCoordinatorModule it creates itself. The constructor sets up
 * one memoized Cicerone provider, and every sub-feature coordinator getter passes that same
 * Cicerone to the module, so help, info, registration and result screens share one navigation host
 * for the component's lifetime. The interactor, error-handler and localizator getters forward to
 * the dependencies on every call and fail on null. Instances come only from factory().
 */
package com.ixbevex.paymenttabby;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.paymenttabby.ui.TabbyFlowFragment;
import com.ixbevex.paymenttabby.ui.TabbyFlowFragment_MembersInjector;
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature;
import com.ixbevex.paymenttabby.ui.info.TabbyInfoFeature;
import com.ixbevex.paymenttabby.ui.registration.TabbyRegistrationFeature;
import com.ixbevex.paymenttabby.ui.result.TabbyResultFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerTabbyFeature_Component extends TabbyFeature.Component {
  private final TabbyFeatureCoordinatorModule tabbyFeatureCoordinatorModule;

  private final TabbyFeature.Dependencies dependencies;

  private final DaggerTabbyFeature_Component component = this;

  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerTabbyFeature_Component(
      TabbyFeatureCoordinatorModule tabbyFeatureCoordinatorModuleParam,
      TabbyFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.tabbyFeatureCoordinatorModule = tabbyFeatureCoordinatorModuleParam;
    // Must run in the constructor: every coordinator getter and getCicerone read
    // provideCiceroneProvider, which stays null until this call.
    initialize(tabbyFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static TabbyFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final TabbyFeatureCoordinatorModule tabbyFeatureCoordinatorModuleParam,
      final TabbyFeature.Dependencies dependenciesParam) {
    // DoubleCheck memoizes the result, so the first get() builds the Cicerone and every later
    // call, from any thread, returns that same instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(tabbyFeatureCoordinatorModuleParam));
  }

  @Override
  public TabbyInteractor getTabbyInteractor() {
    // Nothing is cached here; each call asks the dependencies again, and a null answer throws
    // NullPointerException instead of spreading.
    return Preconditions.checkNotNullFromComponent(dependencies.getTabbyInteractor());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public FeatureCoordinator<TabbyResultFeature.Action> getTabbyResultCoordinator() {
    // The Cicerone is the shared memoized one, but the coordinator itself is not cached, so each
    // call asks the module again.
    return TabbyFeatureCoordinatorModule_ProvideTabbyResultFeatureCoordinatorFactory.provideTabbyResultFeatureCoordinator(tabbyFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<TabbyInfoFeature.Action> getTabbyInfoCoordinator() {
    return TabbyFeatureCoordinatorModule_ProvideTabbyInfoFeatureCoordinatorFactory.provideTabbyInfoFeatureCoordinator(tabbyFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TabbyHelpFeature.Action> getTabbyHelpCoordinator() {
    return TabbyFeatureCoordinatorModule_ProvideTabbyHelpFeatureCoordinatorFactory.provideTabbyHelpFeatureCoordinator(tabbyFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<TabbyRegistrationFeature.Action> getTabbyRegistrationCoordinator() {
    return TabbyFeatureCoordinatorModule_ProvideTabbyRegistrationFeatureCoordinatorFactory.provideTabbyRegistrationFeatureCoordinator(tabbyFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // The same Cicerone instance that the four coordinator getters pass to the module.
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(TabbyFlowFragment fragment) {
    injectTabbyFlowFragment(fragment);
  }

  private TabbyFlowFragment injectTabbyFlowFragment(TabbyFlowFragment instance) {
    // The flow fragment's coordinator comes from the outer dependencies, not from this component's
    // module or Cicerone; a null value throws before the field is written.
    TabbyFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getTabbyFeatureCoordinator()));
    return instance;
  }

  private static final class Factory implements TabbyFeature.Component.Factory {
    @Override
    public TabbyFeature.Component create(TabbyFeature.Dependencies dependencies) {
      // Rejects null at creation time, not at the first getter call. Each create call makes a new
      // module and so a separate Cicerone.
      Preconditions.checkNotNull(dependencies);
      return new DaggerTabbyFeature_Component(new TabbyFeatureCoordinatorModule(), dependencies);
    }
  }
}
