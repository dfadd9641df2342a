/*
 * Assembles the auth feature's object graph from the AuthFeature.Dependencies supplied from
 * outside, plus objects built by AuthFeatureModule and AuthFeatureCoordinatorModule. The Factory
 * creates the component, and the constructor runs initialize once to wire the cached providers.
 * After that, each getter does one of three things: it forwards to dependencies with a null check,
 * it reads a cached provider, or it builds a new object per call. One Cicerone, one
 * PhoneInteractor, one verification-code observable, one auth-token observable and one
 * EnterAuthCodePlugin are shared by all callers of a component instance. The coordinators, the
 * presenter and the dependency lookups are not cached here.
 */
package com.ixbevex.auth;

import com.ixbevex.auth.presentation.authflow.AuthFlowPresenter;
import com.ixbevex.auth.ui.authflow.AuthFlowFragment;
import com.ixbevex.auth.ui.authflow.AuthFlowFragment_MembersInjector;
import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature;
import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature;
import com.ixbevex.auth.ui.guest.GuestFeature;
import com.ixbevex.auth.ui.registration.RegistrationFeature;
import com.ixbevex.authcode.EnterAuthCodeFeature;
import com.ixbevex.authcode.utils.EnterAuthCodePlugin;
import com.ixbevex.chatupdate.ForceUpdateFeature;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor;
import com.ixbevex.core.model.data.phone.PhoneInteractor;
import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor;
import com.ixbevex.core.model.interactor.geo.GeoInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.core.model.utils.PhoneFormatter;
import com.ixbevex.core.utils.EmailValidator;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreentity.entity.auth.VerificationCode;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.mediacapture.MediaCaptureFeature;
import com.ixbevex.phoneeditor.PhoneEditorFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerAuthFeature_Component extends AuthFeature.Component {
  private final DaggerAuthFeature_Component component = this;

  /**
   * Source of every externally supplied object; the getters call into it on each request instead
   * of keeping the results.
   */
  private final AuthFeature.Dependencies dependencies;

  /**
   * Kept so the coordinator getters can pass it to their module methods after construction; the
   * AuthFeatureModule is used only inside initialize and is not stored.
   */
  private final AuthFeatureCoordinatorModule authFeatureCoordinatorModule;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the Cicerone and later calls return that
   * same instance; every coordinator getter reads it, so all of them share one Cicerone.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks dependencies for the AuthPhoneInteractor again.
   */
  private Provider<AuthPhoneInteractor> getAuthPhoneInteractorProvider;

  private Provider<PhoneInteractor> providePhoneInteractorProvider;

  private Provider<ObservableValue<Optional<VerificationCode>>> provideVerificationCodeObservableValueProvider;

  private Provider<ObservableValue<AuthTokens>> provideAuthTokensObservableValueProvider;

  private Provider<EnterAuthCodePlugin> provideEnterAuthCodePluginProvider;

  private DaggerAuthFeature_Component(AuthFeature.AuthFeatureModule authFeatureModule,
      AuthFeatureCoordinatorModule authFeatureCoordinatorModuleParam,
      AuthFeature.Dependencies dependenciesParam) {

    this.dependencies = dependenciesParam;
    this.authFeatureCoordinatorModule = authFeatureCoordinatorModuleParam;

    // Fills every provider field before the constructor returns, so no getter can see a null
    // provider.
    initialize(authFeatureModule, authFeatureCoordinatorModuleParam, dependenciesParam);

  }

  public static AuthFeature.Component.Factory factory() {
    // Entry point for building a component; callers pass their dependencies to the returned
    // factory's create method.
    return new DaggerAuthFeature_Component.Factory();
  }

  private static final class Factory implements AuthFeature.Component.Factory {
    @Override
    public AuthFeature.Component create(AuthFeature.Dependencies dependencies) {
      // A null dependencies object fails here with NullPointerException, rather than later on the
      // first getter call.
      Preconditions.checkNotNull(dependencies);
      // Each create call builds new module instances and a new component, so each component keeps
      // its own set of cached providers.
      return new DaggerAuthFeature_Component(new AuthFeature.AuthFeatureModule(), new AuthFeatureCoordinatorModule(), dependencies);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AuthFeature.AuthFeatureModule authFeatureModule,
      final AuthFeatureCoordinatorModule authFeatureCoordinatorModuleParam,
      final AuthFeature.Dependencies dependenciesParam) {
    // Order matters in this method: each provider must be assigned before a later line passes it
    // as an input. Otherwise create would capture null, and that factory would fail on its first
    // get().
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(authFeatureCoordinatorModuleParam));
    // Assigned before the phone interactor and plugin factories below, which both take it as
    // input.
    this.getAuthPhoneInteractorProvider = new AuthPhoneInteractorDependencyProvider(dependenciesParam);
    // Cached, so getPhoneInteractor returns the same PhoneInteractor for the life of the component
    // even though its input provider is not cached.
    this.providePhoneInteractorProvider = DoubleCheck.provider(AuthFeature_AuthFeatureModule_ProvidePhoneInteractorFactory.create(authFeatureModule, getAuthPhoneInteractorProvider));
    this.provideVerificationCodeObservableValueProvider = DoubleCheck.provider(AuthFeature_AuthFeatureModule_ProvideVerificationCodeObservableValueFactory.create(authFeatureModule));
    this.provideAuthTokensObservableValueProvider = DoubleCheck.provider(AuthFeature_AuthFeatureModule_ProvideAuthTokensObservableValueFactory.create(authFeatureModule));
    // Uses the cached auth-token provider, so the plugin is built around the same ObservableValue
    // that getAuthTokensObservableValue and getPresenter hand out.
    this.provideEnterAuthCodePluginProvider = DoubleCheck.provider(AuthFeature_AuthFeatureModule_ProvideEnterAuthCodePluginFactory.create(authFeatureModule, provideAuthTokensObservableValueProvider, getAuthPhoneInteractorProvider));
  }

  @Override
  public void inject(AuthFlowFragment fragment) {
    // The returned fragment is ignored; injection works by setting fields on the instance passed
    // in.
    injectAuthFlowFragment(fragment);
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    // Every dependency getter of this shape forwards to dependencies on each call and throws
    // NullPointerException if the result is null.
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<GuestFeature.Action> getGuestCoordinator() {
    // The coordinator getters call the module method on every request and pass it the one cached
    // Cicerone, so any caching of the coordinator itself is up to the module.
    return AuthFeatureCoordinatorModule_ProvideGuestFeatureCoordinatorFactory.provideGuestFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public SessionInteractor getSessionInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor());
  }

  @Override
  public FeatureCoordinator<RegistrationFeature.Action> getRegistrationFeatureCoordinator() {
    return AuthFeatureCoordinatorModule_ProvideRegistrationFeatureCoordinatorFactory.provideRegistrationFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public CountryEnvironmentInteractor getCountryEnvironmentInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCountryEnvironmentInteractor());
  }

  @Override
  public PhoneInteractor getPhoneInteractor() {
    // Reads the cached provider, so repeated calls return one instance.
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
  public ObservableValue<Optional<VerificationCode>> getVerificationCodeObservableValue() {
    return provideVerificationCodeObservableValueProvider.get();
  }

  @Override
  public ObservableValue<Optional<VerificationCode>> getOptionalObservableValue() {
    // Returns exactly the object that getVerificationCodeObservableValue returns, since both read
    // one cached provider.
    return provideVerificationCodeObservableValueProvider.get();
  }

  @Override
  public PhoneFormatter getPhoneFormatter() {
    return Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter());
  }

  @Override
  public FeatureCoordinator<PhoneEditorFeature.Action> getPhoneEditorFeatureCoordinator() {
    return AuthFeatureCoordinatorModule_ProvidePhoneEditorFeatureCoordinatorFactory.providePhoneEditorFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<EnterAuthCodeFeature.Action> getAuthCodeCoordinator() {
    return AuthFeatureCoordinatorModule_ProvideEnterAuthCodeFeatureCoordinatorFactory.provideEnterAuthCodeFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocationInteractor getLocationInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor());
  }

  @Override
  public WelleLorInteractor getWelleLorInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor());
  }

  @Override
  public GeoInteractor getGeoInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor());
  }

  @Override
  public LocationAllowedHelper getLocationAllowedHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper());
  }

  @Override
  public FeatureCoordinator<DetectLocationFeature.Action> getDetectLocationCoordinator() {
    return AuthFeatureCoordinatorModule_ProvideDetectLocationFeatureCoordinatorFactory.provideDetectLocationFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<ComingSoonFeature.Action> getComingSoonCoordinator() {
    return AuthFeatureCoordinatorModule_ProvideComingSoonFeatureCoordinatorFactory.provideComingSoonFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public LocaleManager getLocaleManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager());
  }

  @Override
  public ObservableValue<AuthTokens> getAuthTokensObservableValue() {
    // The same instance that the EnterAuthCodePlugin and every presenter receive.
    return provideAuthTokensObservableValueProvider.get();
  }

  @Override
  public EnterAuthCodePlugin getEnterAuthCodePlugin() {
    // Built on the first call from the cached auth tokens and one AuthPhoneInteractor lookup, then
    // reused.
    return provideEnterAuthCodePluginProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public EmailValidator getEmailValidator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getEmailValidator());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public ShoppingCartInteractor getShoppingCartInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor());
  }

  @Override
  public FeatureCoordinator<ForceUpdateFeature.Action> getForceUpdateCoordinator() {
    return AuthFeatureCoordinatorModule_ProvideForceUpdateFeatureCoordinatorFactory.provideForceUpdateFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<MediaCaptureFeature.Action> getMediaCaptureFeatureCoordinator() {
    return AuthFeatureCoordinatorModule_ProvideMediaCaptureFeatureCoordinatorFactory.provideMediaCaptureFeatureCoordinator(authFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // The same Cicerone instance that is passed to every coordinator getter.
    return provideCiceroneProvider.get();
  }

  @Override
  public AuthFlowPresenter getPresenter() {
    // Creates a new AuthFlowPresenter on each call. Only the auth-token observable is shared; all
    // other arguments come straight from dependencies, and any of them returning null stops
    // construction with a NullPointerException.
    return new AuthFlowPresenter(Preconditions.checkNotNullFromComponent(dependencies.getVersionName()), provideAuthTokensObservableValueProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getPushTokenInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getUserInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getStompService()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getAuthFeatureCoordinator()));
  }

  private AuthFlowFragment injectAuthFlowFragment(AuthFlowFragment instance) {
    // Sets the coordinator first, then the SMS retriever launcher manager. If the second
    // dependency returns null, the exception leaves the fragment with its coordinator already
    // injected.
    AuthFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAuthFeatureCoordinator()));
    AuthFlowFragment_MembersInjector.injectSmsRetrieverActivityLauncherManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getSmsRetrieverActivityLauncherManager()));
    return instance;
  }

  /**
   * Adapts the dependencies accessor to a Provider so it can feed the factories in initialize; it
   * keeps no value between calls.
   */
  private static final class AuthPhoneInteractorDependencyProvider implements Provider<AuthPhoneInteractor> {
    private final AuthFeature.Dependencies dependencies;

    AuthPhoneInteractorDependencyProvider(AuthFeature.Dependencies dependencies) {this.dependencies = dependencies;}

    @Override
    public AuthPhoneInteractor get() {
      // Throws NullPointerException if dependencies returns null, which surfaces when a factory or
      // cached provider first asks for the interactor.
      return Preconditions.checkNotNullFromComponent(dependencies.getAuthPhoneInteractor());
    }
  }
}
