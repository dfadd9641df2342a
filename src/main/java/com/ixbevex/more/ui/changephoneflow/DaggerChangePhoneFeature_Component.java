/*
 * Wires the change-phone flow from a Dependencies object and two module instances. Factory.create
 * rejects null dependencies, and the constructor stores them and builds every provider in
 * initialize. Plain getters read the dependencies on each call. The phone interactor,
 * verification-code value, Cicerone and enter-auth-code plugin are wrapped in DoubleCheck, so one
 * component hands out one instance of each. Both feature coordinators are rebuilt on each call but
 * share that single Cicerone. inject fills the fragment's coordinator and SMS retriever manager
 * from the dependencies.
 */
package com.ixbevex.more.ui.changephoneflow;

import com.ixbevex.authcode.EnterAuthCodeFeature;
import com.ixbevex.authcode.utils.EnterAuthCodePlugin;
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor;
import com.ixbevex.core.model.data.phone.PhoneInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.auth.VerificationCode;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.phoneeditor.PhoneEditorFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerChangePhoneFeature_Component extends ChangePhoneFeature.Component {
  private final ChangePhoneFeature.Dependencies dependencies;

  private final DaggerChangePhoneFeature_Component component = this;

  private final ChangePhoneFeatureCoordinatorModule changePhoneFeatureCoordinatorModule;

  /**
   * Not memoized, so each get asks the dependencies again; both the phone interactor and the
   * plugin factories read from it.
   */
  private Provider<ChangePhoneInteractor> getChangePhoneInteractorProvider;

  private Provider<PhoneInteractor> providePhoneInteractorProvider;

  /**
   * Backs both getOptionalObservableValue and getVerificationCodeObservableValue, so the two
   * getters return the same object.
   */
  private Provider<ObservableValue<Optional<VerificationCode>>> provideVerificationCodeObservableValueProvider;

  /**
   * Shared by both coordinator getters and getCicerone, so all of this component's routing goes
   * through one Cicerone.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private Provider<EnterAuthCodePlugin> provideEnterAuthCodePluginProvider;

  private DaggerChangePhoneFeature_Component(ChangePhoneFeature.Module changePhoneFeatureModule,
      ChangePhoneFeatureCoordinatorModule changePhoneFeatureCoordinatorModuleParam,
      ChangePhoneFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.changePhoneFeatureCoordinatorModule = changePhoneFeatureCoordinatorModuleParam;
    // initialize reads its arguments rather than these fields, and it sets every provider before
    // the factory returns the component.
    initialize(changePhoneFeatureModule, changePhoneFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static ChangePhoneFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final ChangePhoneFeature.Module changePhoneFeatureModule,
      final ChangePhoneFeatureCoordinatorModule changePhoneFeatureCoordinatorModuleParam,
      final ChangePhoneFeature.Dependencies dependenciesParam) {
    // Must be set first: the phone interactor and plugin factories take this provider as input,
    // and running them before this line would hand them null.
    this.getChangePhoneInteractorProvider = new ChangePhoneInteractorProvider(dependenciesParam);
    this.providePhoneInteractorProvider = DoubleCheck.provider(ChangePhoneFeature_Module_ProvidePhoneInteractorFactory.create(changePhoneFeatureModule, getChangePhoneInteractorProvider));
    this.provideVerificationCodeObservableValueProvider = DoubleCheck.provider(ChangePhoneFeature_Module_ProvideVerificationCodeObservableValueFactory.create(changePhoneFeatureModule));
    // The coordinator module is passed where the HostModule Cicerone factory expects its module,
    // so the Cicerone comes from that instance.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(changePhoneFeatureCoordinatorModuleParam));
    this.provideEnterAuthCodePluginProvider = DoubleCheck.provider(ChangePhoneFeature_Module_ProvideEnterAuthCodePluginFactory.create(changePhoneFeatureModule, getChangePhoneInteractorProvider));
  }

  @Override
  public CountryEnvironmentInteractor getCountryEnvironmentInteractor() {
    // Pass-through getters like this cache nothing; each call queries the dependencies and throws
    // NullPointerException if they return null.
    return Preconditions.checkNotNullFromComponent(dependencies.getCountryEnvironmentInteractor());
  }

  @Override
  public PhoneInteractor getPhoneInteractor() {
    return providePhoneInteractorProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public AppEnvironment getAppEnvironment() {
    return Preconditions.checkNotNullFromComponent(dependencies.getAppEnvironment());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public ObservableValue<Optional<VerificationCode>> getOptionalObservableValue() {
    return provideVerificationCodeObservableValueProvider.get();
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<PhoneEditorFeature.Action> getPhoneEditorFeatureCoordinator() {
    // Each call builds a new coordinator, but every one routes through the memoized Cicerone, so
    // two calls yield distinct coordinators over the same router.
    return ChangePhoneFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory.providePhoneEditorFeatureCoordinator(changePhoneFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public ObservableValue<Optional<VerificationCode>> getVerificationCodeObservableValue() {
    return provideVerificationCodeObservableValueProvider.get();
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public EnterAuthCodePlugin getEnterAuthCodePlugin() {
    return provideEnterAuthCodePluginProvider.get();
  }

  @Override
  public FeatureCoordinator<EnterAuthCodeFeature.Action> getAuthCodeCoordinator() {
    return ChangePhoneFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory.provideEnterAuthCodeFeatureCoordinator(changePhoneFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(ChangePhoneFlowFragment fragment) {
    injectChangePhoneFlowFragment(fragment);
  }

  private ChangePhoneFlowFragment injectChangePhoneFlowFragment(ChangePhoneFlowFragment instance) {
    // This coordinator comes from the dependencies, not from the coordinator module. If it is
    // null, the check throws before the SMS retriever manager is set.
    ChangePhoneFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChangePhoneFeatureCoordinator()));
    ChangePhoneFlowFragment_MembersInjector.injectSmsRetrieverActivityLauncherManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getSmsRetrieverActivityLauncherManager()));
    return instance;
  }

  private static final class Factory implements ChangePhoneFeature.Component.Factory {
    @Override
    public ChangePhoneFeature.Component create(ChangePhoneFeature.Dependencies dependencies) {
      // A null argument fails here rather than later inside a getter.
      Preconditions.checkNotNull(dependencies);
      // Each create makes fresh modules and fresh DoubleCheck providers, so separate components
      // share no phone interactor, plugin or Cicerone.
      return new DaggerChangePhoneFeature_Component(new ChangePhoneFeature.Module(), new ChangePhoneFeatureCoordinatorModule(), dependencies);
    }
  }

  private static final class ChangePhoneInteractorProvider implements Provider<ChangePhoneInteractor> {
    private final ChangePhoneFeature.Dependencies dependencies;

    ChangePhoneInteractorProvider(ChangePhoneFeature.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ChangePhoneInteractor get() {
      // Runs on every get; the DoubleCheck wrappers that consume it are what make the phone
      // interactor and the plugin single per component.
      return Preconditions.checkNotNullFromComponent(dependencies.getChangePhoneInteractor());
    }
  }
}
