/*
 * Creates DeeplinkViewModel instances from eight providers. get reads every provider once, in
 * constructor order, and casts each result to the matching parameter type. It then constructs a
 * new view model. Nothing is cached here, so repeated get calls build new view models unless a
 * caller memoizes the factory, as the process component does.
 */
package deeplink4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.deeplink3.DeeplinkMapper;
import app.identity.ContentUriHandler;
import app.keystore.AppKeyStore;
import app.offline.OfflineSyncSession;
import app.ui.StringResolver;

import deeplink4.ProcessInjection.Args;

import com.ixbevex.analytics.Tracker;

public final class ProcessPresenterFactory implements Factory {
  private final Provider argsProvider;

  private final Provider trackerProvider;

  /**
   * Several field names don't match their content. loggerProvider must yield OfflineSyncSession,
   * paymentsProvider ContentUriHandler, repositoryProvider StringResolver, stateProvider
   * DeeplinkMapper, dataProvider AppKeyStore and routerProvider the coordinator. A wrong type
   * fails with ClassCastException in get.
   */
  private final Provider loggerProvider;

  private final Provider paymentsProvider;

  private final Provider repositoryProvider;

  private final Provider stateProvider;

  private final Provider dataProvider;

  private final Provider routerProvider;

  public ProcessPresenterFactory(Provider argsProvider, Provider trackerProvider, Provider loggerProvider,
      Provider paymentsProvider, Provider repositoryProvider, Provider stateProvider, Provider dataProvider,
      Provider routerProvider) {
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
    return newInstance((Args) argsProvider.get(), (Tracker) trackerProvider.get(), (OfflineSyncSession) loggerProvider.get(), (ContentUriHandler) paymentsProvider.get(), (StringResolver) repositoryProvider.get(), (DeeplinkMapper) stateProvider.get(), (AppKeyStore) dataProvider.get(), (FeatureCoordinator) routerProvider.get());
  }

  /**
   * Equivalent to the constructor. Provider order is positional and the types are raw, so swapping
   * two providers still compiles but fails at get time with ClassCastException.
   */
  public static ProcessPresenterFactory create(Provider argsProvider, Provider trackerProvider,
      Provider loggerProvider, Provider paymentsProvider, Provider repositoryProvider, Provider stateProvider,
      Provider dataProvider, Provider routerProvider) {
    return new ProcessPresenterFactory(argsProvider, trackerProvider, loggerProvider, paymentsProvider, repositoryProvider, stateProvider, dataProvider, routerProvider);
  }

  public static DeeplinkViewModel newInstance(Args args, Tracker tracker,
      OfflineSyncSession offlineSession, ContentUriHandler uriHandler,
      StringResolver stringResolver, DeeplinkMapper deeplinkMapper, AppKeyStore keyStore,
      FeatureCoordinator coordinator) {
    return new DeeplinkViewModel(args, tracker, offlineSession, uriHandler, stringResolver, deeplinkMapper, keyStore, coordinator);
  }
}
