package deeplink4;

import RA.d_2;
import RA.h_2;

import app.core.coordinator.Coordinator;
import app.deeplink3.DeeplinkMapper;
import app.identity.ContentUriHandler;
import app.keystore.AppKeyStore;
import app.offline.OfflineSyncSession;
import app.ui.StringResolver;

import deeplink4.ProcessInjection.Args;

import tracking.Tracker;

/**
 * Factory that builds a new DeeplinkViewModel from eight providers on every get.
 */
public final class ProcessPresenterFactory implements d_2 {
  private final h_2 argsProvider;

  private final h_2 trackerProvider;

  /**
   * Despite its name, this field supplies the OfflineSyncSession.
   */
  private final h_2 loggerProvider;

  /**
   * Despite its name, this field supplies the ContentUriHandler.
   */
  private final h_2 paymentsProvider;

  private final h_2 repositoryProvider;

  /**
   * Supplies the DeeplinkMapper in sixth position.
   */
  private final h_2 stateProvider;

  private final h_2 dataProvider;

  private final h_2 routerProvider;

  public ProcessPresenterFactory(h_2 argsProvider, h_2 trackerProvider, h_2 loggerProvider,
      h_2 paymentsProvider, h_2 repositoryProvider, h_2 stateProvider, h_2 dataProvider,
      h_2 routerProvider) {
    this.argsProvider = argsProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
    this.paymentsProvider = paymentsProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.dataProvider = dataProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DeeplinkViewModel get() {
    // Each cast depends on the provider order used in create; swapping two of them throws
    // ClassCastException at runtime.
    return newInstance((Args) argsProvider.get(), (Tracker) trackerProvider.get(), (OfflineSyncSession) loggerProvider.get(), (ContentUriHandler) paymentsProvider.get(), (StringResolver) repositoryProvider.get(), (DeeplinkMapper) stateProvider.get(), (AppKeyStore) dataProvider.get(), (Coordinator) routerProvider.get());
  }

  public static ProcessPresenterFactory create(h_2 argsProvider, h_2 trackerProvider,
      h_2 loggerProvider, h_2 paymentsProvider, h_2 repositoryProvider, h_2 stateProvider,
      h_2 dataProvider, h_2 routerProvider) {
    return new ProcessPresenterFactory(argsProvider, trackerProvider, loggerProvider, paymentsProvider, repositoryProvider, stateProvider, dataProvider, routerProvider);
  }

  /**
   * Direct construction path; parameter order mirrors the provider order in the constructor.
   */
  public static DeeplinkViewModel newInstance(Args args, Tracker tracker,
      OfflineSyncSession offlineSession, ContentUriHandler uriHandler,
      StringResolver stringResolver, DeeplinkMapper deeplinkMapper, AppKeyStore keyStore,
      Coordinator coordinator) {
    return new DeeplinkViewModel(args, tracker, offlineSession, uriHandler, stringResolver, deeplinkMapper, keyStore, coordinator);
  }
}
