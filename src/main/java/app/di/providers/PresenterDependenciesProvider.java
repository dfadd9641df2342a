/*
 * Assembles a FragmentBuilder from ten injected values, in the same factory shape as the other
 * providers here. The constructor or create stores ten dagger.internal.Provider fields. get
 * resolves each one once, in declaration order, and passes the results to newDependencies, which
 * forwards them unchanged to the FragmentBuilder constructor. The field and parameter names do not
 * describe their types, so match arguments by type and position when editing. No result is kept,
 * so each get builds a fresh FragmentBuilder.
 */
package app.di.providers;

import app.meta.AppInfo;
import com.ixbevex.core.model.data.locale.LocaleManager;

import app.merchant4.MerchantApi;
import app.settings.SettingsComponent;

import area.service.StreamProvider;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import schedule.TimeSlotProvider;

import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.toyou.android.AppStateProvider;

import app.provide.Provider;

public final class PresenterDependenciesProvider implements Provider<FragmentBuilder> {
  /**
   * This is the first FragmentBuilder argument; despite its name it supplies a
   * DeliveryLocationsInteractor.
   */
  private final dagger.internal.Provider<DeliveryLocationsInteractor> repositoryProvider;

  /**
   * This is the second argument, and it supplies a SessionRevampInteractor, not a mapper.
   */
  private final dagger.internal.Provider<SessionRevampInteractor> mapperProvider;

  /**
   * The fields follow the FragmentBuilder argument order: the third is this AppUpdateInteractor,
   * the fourth a TimeSlotProvider and the fifth a MerchantApi.
   */
  private final dagger.internal.Provider<AppUpdateInteractor> schedulerProvider;

  private final dagger.internal.Provider<TimeSlotProvider> analyticsProvider;

  private final dagger.internal.Provider<MerchantApi> loggerProvider;

  /**
   * Positions six to ten are AppStateProvider, StreamProvider, SettingsComponent, LocaleManager
   * and AppInfo, in that order.
   */
  private final dagger.internal.Provider<AppStateProvider> configProvider;

  private final dagger.internal.Provider<StreamProvider> navigatorProvider;

  private final dagger.internal.Provider<SettingsComponent> resourcesProvider;

  private final dagger.internal.Provider<LocaleManager> sessionProvider;

  private final dagger.internal.Provider<AppInfo> settingsProvider;

  public PresenterDependenciesProvider(dagger.internal.Provider<DeliveryLocationsInteractor> repositoryProvider,
      dagger.internal.Provider<SessionRevampInteractor> mapperProvider,
      dagger.internal.Provider<AppUpdateInteractor> schedulerProvider,
      dagger.internal.Provider<TimeSlotProvider> analyticsProvider, dagger.internal.Provider<MerchantApi> loggerProvider,
      dagger.internal.Provider<AppStateProvider> configProvider, dagger.internal.Provider<StreamProvider> navigatorProvider,
      dagger.internal.Provider<SettingsComponent> resourcesProvider, dagger.internal.Provider<LocaleManager> sessionProvider,
      dagger.internal.Provider<AppInfo> settingsProvider) {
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
    // Each provider is asked once per call, so unscoped providers give every FragmentBuilder its
    // own instances.
    return newDependencies(repositoryProvider.get(), mapperProvider.get(), schedulerProvider.get(), analyticsProvider.get(), loggerProvider.get(), configProvider.get(), navigatorProvider.get(), resourcesProvider.get(), sessionProvider.get(), settingsProvider.get());
  }

  public static PresenterDependenciesProvider create(
      dagger.internal.Provider<DeliveryLocationsInteractor> repositoryProvider,
      dagger.internal.Provider<SessionRevampInteractor> mapperProvider,
      dagger.internal.Provider<AppUpdateInteractor> schedulerProvider,
      dagger.internal.Provider<TimeSlotProvider> analyticsProvider, dagger.internal.Provider<MerchantApi> loggerProvider,
      dagger.internal.Provider<AppStateProvider> configProvider, dagger.internal.Provider<StreamProvider> navigatorProvider,
      dagger.internal.Provider<SettingsComponent> resourcesProvider, dagger.internal.Provider<LocaleManager> sessionProvider,
      dagger.internal.Provider<AppInfo> settingsProvider) {
    return new PresenterDependenciesProvider(repositoryProvider, mapperProvider, schedulerProvider, analyticsProvider, loggerProvider, configProvider, navigatorProvider, resourcesProvider, sessionProvider, settingsProvider);
  }

  /**
   * Static path for callers that already hold the ten values. It performs no checks, so a null
   * passes straight into FragmentBuilder.
   */
  public static FragmentBuilder newDependencies(DeliveryLocationsInteractor repository,
      SessionRevampInteractor mapper, AppUpdateInteractor scheduler, TimeSlotProvider analytics,
      MerchantApi logger, AppStateProvider config, StreamProvider navigator,
      SettingsComponent resources, LocaleManager session, AppInfo settings) {
    return new FragmentBuilder(repository, mapper, scheduler, analytics, logger, config, navigator, resources, session, settings);
  }
}
