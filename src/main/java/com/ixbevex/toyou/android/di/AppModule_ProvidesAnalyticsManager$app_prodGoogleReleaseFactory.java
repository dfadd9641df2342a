/*
 * Builds an AnalyticsManager for the dependency graph from twelve collaborators, each held as a
 * Provider. Construction through create or the constructor only stores the module and providers,
 * and nothing is resolved until get(). get() pulls one instance from every provider, in
 * declaration order, and passes them to the static helper. That helper calls the AppModule method
 * and turns a null return into a NullPointerException. The factory stores no result, so repeated
 * get() calls reach the module method again.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.analytics.model.AnalyticsParamsRepository;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.clientevents.ClientEventsInteractor;
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsManager$app_prodGoogleReleaseFactory implements Factory<AnalyticsManager> {
  /**
   * Module whose providesAnalyticsManager$app_prodGoogleRelease method does the actual
   * construction; the same module is reused for every get().
   */
  private final AppModule module;

  /**
   * Providers rather than instances are kept, so each dependency is looked up only when an
   * AnalyticsManager is requested, and again on each later request.
   */
  private final Provider<ContextManager> contextManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ClientEventsInteractor> clientEventsInteractorProvider;

  private final Provider<AnalyticsParamsRepository> analyticsParamsRepositoryProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<InstallationIdInteractor> installationIdInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AppEnvironment> environmentProvider;

  /**
   * Fields are assigned without null checks; a null provider is only discovered as a
   * NullPointerException when get() dereferences it.
   */
  public AppModule_ProvidesAnalyticsManager$app_prodGoogleReleaseFactory(AppModule module,
      Provider<ContextManager> contextManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ClientEventsInteractor> clientEventsInteractorProvider,
      Provider<AnalyticsParamsRepository> analyticsParamsRepositoryProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<InstallationIdInteractor> installationIdInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Moshi> moshiProvider,
      Provider<AppEnvironment> environmentProvider) {
    this.module = module;
    this.contextManagerProvider = contextManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.clientEventsInteractorProvider = clientEventsInteractorProvider;
    this.analyticsParamsRepositoryProvider = analyticsParamsRepositoryProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.installationIdInteractorProvider = installationIdInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.moshiProvider = moshiProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * Whether each call returns a new AnalyticsManager depends on the module method, since nothing
   * here holds on to a previous result.
   */
  @Override
  public AnalyticsManager get() {
    // Java evaluates arguments left to right, so providers are resolved in field order from
    // contextManager to environment; if one throws, the later ones are never asked and no manager
    // is built.
    return providesAnalyticsManager$app_prodGoogleRelease(module, contextManagerProvider.get(), localeManagerProvider.get(), clientEventsInteractorProvider.get(), analyticsParamsRepositoryProvider.get(), sessionInteractorProvider.get(), userInteractorProvider.get(), pushTokenInteractorProvider.get(), welleLorInteractorProvider.get(), installationIdInteractorProvider.get(), schedulerProvider.get(), moshiProvider.get(), environmentProvider.get());
  }

  /**
   * Equivalent to the constructor; because all twelve Provider types differ, passing them in the
   * wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static AppModule_ProvidesAnalyticsManager$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<ContextManager> contextManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ClientEventsInteractor> clientEventsInteractorProvider,
      Provider<AnalyticsParamsRepository> analyticsParamsRepositoryProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<InstallationIdInteractor> installationIdInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Moshi> moshiProvider,
      Provider<AppEnvironment> environmentProvider) {
    return new AppModule_ProvidesAnalyticsManager$app_prodGoogleReleaseFactory(module, contextManagerProvider, localeManagerProvider, clientEventsInteractorProvider, analyticsParamsRepositoryProvider, sessionInteractorProvider, userInteractorProvider, pushTokenInteractorProvider, welleLorInteractorProvider, installationIdInteractorProvider, schedulerProvider, moshiProvider, environmentProvider);
  }

  /**
   * Static entry point for callers that already hold the twelve instances; it skips providers
   * entirely and applies only the null check.
   */
  public static AnalyticsManager providesAnalyticsManager$app_prodGoogleRelease(AppModule instance,
      ContextManager contextManager, LocaleManager localeManager,
      ClientEventsInteractor clientEventsInteractor,
      AnalyticsParamsRepository analyticsParamsRepository, SessionInteractor sessionInteractor,
      UserInteractor userInteractor, PushTokenInteractor pushTokenInteractor,
      WelleLorInteractor welleLorInteractor,
      InstallationIdInteractor installationIdInteractor, SchedulerProvider schedulerProvider,
      Moshi moshi, AppEnvironment environment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() either yields a manager or fails at this point rather than handing null to an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsManager$app_prodGoogleRelease(contextManager, localeManager, clientEventsInteractor, analyticsParamsRepository, sessionInteractor, userInteractor, pushTokenInteractor, welleLorInteractor, installationIdInteractor, schedulerProvider, moshi, environment));
  }
}
