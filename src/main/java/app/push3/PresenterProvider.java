/*
 * Dagger-style provider that assembles a PushTokenUpdater from eight dependencies, each taken from
 * its own wrapped provider. The constructor and create() only store the providers, so nothing is
 * resolved until get() runs. get() casts each provider's result and passes them, in a fixed order,
 * to createPresenter, the one construction path that takes already-resolved objects.
 */
package app.push3;

import javax.inject.Provider;

import app.meta.Environment2;

import app.callbacks4.ProviderSet;

import app.device.PushTokenManager;

import api.BackendApi;

import app.callbacks4.ScreenFactory;

import app.platform.Vendor;

import session.SessionStorage;

import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;

public final class PresenterProvider implements Provider {
  /**
   * get() casts each provider's result to the type of the createPresenter parameter in the same
   * position: this one supplies the Environment2, and clockProvider supplies the ProviderSet.
   */
  private final dagger.internal.Provider sourceProvider;
  private final dagger.internal.Provider scopeProvider;
  private final dagger.internal.Provider analyticsProvider;
  private final dagger.internal.Provider repositoryProvider;
  private final dagger.internal.Provider configProvider;
  private final dagger.internal.Provider storageProvider;
  private final dagger.internal.Provider clockProvider;
  private final dagger.internal.Provider sessionProvider;

  public PresenterProvider(
      dagger.internal.Provider sourceProvider,
      dagger.internal.Provider scopeProvider,
      dagger.internal.Provider analyticsProvider,
      dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider configProvider,
      dagger.internal.Provider storageProvider,
      dagger.internal.Provider clockProvider,
      dagger.internal.Provider sessionProvider) {
    this.sourceProvider = sourceProvider;
    this.scopeProvider = scopeProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
  }

  public static PresenterProvider create(
      dagger.internal.Provider sourceProvider,
      dagger.internal.Provider scopeProvider,
      dagger.internal.Provider analyticsProvider,
      dagger.internal.Provider repositoryProvider,
      dagger.internal.Provider configProvider,
      dagger.internal.Provider storageProvider,
      dagger.internal.Provider clockProvider,
      dagger.internal.Provider sessionProvider) {
    return new PresenterProvider(
        sourceProvider,
        scopeProvider,
        analyticsProvider,
        repositoryProvider,
        configProvider,
        storageProvider,
        clockProvider,
        sessionProvider);
  }

  /**
   * Being static, it builds a PushTokenUpdater from resolved instances without any provider.
   * Arguments reach the constructor in declaration order, so reordering either list shifts which
   * object lands in which slot.
   */
  public static PushTokenUpdater createPresenter(
      Environment2 source,
      PushTokenManager scope,
      BackendApi analytics,
      ScreenFactory repository,
      Vendor config,
      SessionStorage storage,
      ProviderSet clock,
      InstallationIdInteractor session) {
    return new PushTokenUpdater(
        source, scope, analytics, repository, config, storage, clock, session);
  }

  @Override
  public PushTokenUpdater get() {
    // Each call resolves all eight providers again; whether that yields new or shared instances
    // depends on how each provider is scoped. A provider returning another type fails here with
    // ClassCastException.
    return createPresenter(
        (Environment2) sourceProvider.get(),
        (PushTokenManager) scopeProvider.get(),
        (BackendApi) analyticsProvider.get(),
        (ScreenFactory) repositoryProvider.get(),
        (Vendor) configProvider.get(),
        (SessionStorage) storageProvider.get(),
        (ProviderSet) clockProvider.get(),
        (InstallationIdInteractor) sessionProvider.get());
  }
}
