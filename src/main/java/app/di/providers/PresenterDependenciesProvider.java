package app.di.providers;

import app.meta.AppInfo;
import app.locale.LocaleSettings;

import app.merchant4.MerchantApi;
import app.settings.SettingsComponent;

import area.service.StreamProvider;
import cart.recommendation2.DeliveryLocationsInteractor;
import schedule.TimeSlotProvider;

import app.session.SessionRevampInteractor;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.toyou.android.AppStateProvider;

import app.provide.Provider;
import app.di.internal.Provider2;

/**
 * Creates a new FragmentBuilder on every get(); field names differ from the types they provide, so
 * go by the generic types, not the names.
 */
public final class PresenterDependenciesProvider implements Provider<FragmentBuilder> {
  private final Provider2<DeliveryLocationsInteractor> repositoryProvider;

  private final Provider2<SessionRevampInteractor> mapperProvider;

  private final Provider2<AppUpdateInteractor> schedulerProvider;

  private final Provider2<TimeSlotProvider> analyticsProvider;

  private final Provider2<MerchantApi> loggerProvider;

  private final Provider2<AppStateProvider> configProvider;

  private final Provider2<StreamProvider> navigatorProvider;

  private final Provider2<SettingsComponent> resourcesProvider;

  private final Provider2<LocaleSettings> sessionProvider;

  private final Provider2<AppInfo> settingsProvider;

  /**
   * Ten providers stored as given; argument order must match FragmentBuilder's constructor, since
   * several share no type checks by name.
   */
  public PresenterDependenciesProvider(Provider2<DeliveryLocationsInteractor> repositoryProvider,
      Provider2<SessionRevampInteractor> mapperProvider,
      Provider2<AppUpdateInteractor> schedulerProvider,
      Provider2<TimeSlotProvider> analyticsProvider, Provider2<MerchantApi> loggerProvider,
      Provider2<AppStateProvider> configProvider, Provider2<StreamProvider> navigatorProvider,
      Provider2<SettingsComponent> resourcesProvider, Provider2<LocaleSettings> sessionProvider,
      Provider2<AppInfo> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FragmentBuilder get() {
    // All ten providers are resolved in declaration order on every call; none of the results are
    // cached.
    return newDependencies(repositoryProvider.get(), mapperProvider.get(), schedulerProvider.get(), analyticsProvider.get(), loggerProvider.get(), configProvider.get(), navigatorProvider.get(), resourcesProvider.get(), sessionProvider.get(), settingsProvider.get());
  }

  public static PresenterDependenciesProvider create(
      Provider2<DeliveryLocationsInteractor> repositoryProvider,
      Provider2<SessionRevampInteractor> mapperProvider,
      Provider2<AppUpdateInteractor> schedulerProvider,
      Provider2<TimeSlotProvider> analyticsProvider, Provider2<MerchantApi> loggerProvider,
      Provider2<AppStateProvider> configProvider, Provider2<StreamProvider> navigatorProvider,
      Provider2<SettingsComponent> resourcesProvider, Provider2<LocaleSettings> sessionProvider,
      Provider2<AppInfo> settingsProvider) {
    return new PresenterDependenciesProvider(repositoryProvider, mapperProvider, schedulerProvider, analyticsProvider, loggerProvider, configProvider, navigatorProvider, resourcesProvider, sessionProvider, settingsProvider);
  }

  /**
   * Parameter names follow the provider field names, not the parameter types; the positional order
   * is what reaches FragmentBuilder.
   */
  public static FragmentBuilder newDependencies(DeliveryLocationsInteractor repository,
      SessionRevampInteractor mapper, AppUpdateInteractor scheduler, TimeSlotProvider analytics,
      MerchantApi logger, AppStateProvider config, StreamProvider navigator,
      SettingsComponent resources, LocaleSettings session, AppInfo settings) {
    return new FragmentBuilder(repository, mapper, scheduler, analytics, logger, config, navigator, resources, session, settings);
  }
}
