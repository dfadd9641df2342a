package app.log;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.LogsApi;
import app.callbacks4.ServiceProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.meta.AppInfo;
import area.service.AreaService;
import repository.RemoteLogsStorage;
import session.SessionStorage;
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor;

public final class ScreenFactory implements Factory {
  private final Provider accountProvider;

  private final Provider cartProvider;

  private final Provider settingsProvider;

  private final Provider sessionProvider;

  private final Provider regionProvider;

  private final Provider storeProvider;

  private final Provider couponProvider;

  private final Provider configProvider;

  public ScreenFactory(Provider accountProvider,
      Provider cartProvider,
      Provider settingsProvider,
      Provider sessionProvider,
      Provider regionProvider,
      Provider storeProvider,
      Provider couponProvider,
      Provider configProvider) {
    this.accountProvider = accountProvider;
    this.cartProvider = cartProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.regionProvider = regionProvider;
    this.storeProvider = storeProvider;
    this.couponProvider = couponProvider;
    this.configProvider = configProvider;
  }

  public static ScreenFactory create(Provider accountProvider,
      Provider cartProvider,
      Provider settingsProvider,
      Provider sessionProvider,
      Provider regionProvider,
      Provider storeProvider,
      Provider couponProvider,
      Provider configProvider) {
    return new ScreenFactory(accountProvider, cartProvider, settingsProvider, sessionProvider, regionProvider, storeProvider, couponProvider, configProvider);
  }

  public static RemoteLogsSender newInstance(RemoteLogsStorage remoteLogsStorage, LogsApi logsApi,
      AppInfo appInfo, SessionStorage sessionStorage,
      InstallationIdInteractor installationIdInteractor, AreaService areaService,
      LocaleManager localeSettings, ServiceProvider serviceProvider) {
    return new RemoteLogsSender(remoteLogsStorage, logsApi, appInfo, sessionStorage, installationIdInteractor, areaService, localeSettings, serviceProvider);
  }

  @Override
  public RemoteLogsSender get() {
    // The eight providers are matched to the constructor by position, not by name. The first must
    // yield RemoteLogsStorage, the second LogsApi, the third AppInfo, the fourth SessionStorage,
    // the fifth InstallationIdInteractor, the sixth AreaService, the seventh LocaleManager and
    // the eighth ServiceProvider. Reordering constructor or create arguments would silently feed
    // the wrong provider, which fails here with ClassCastException. Each call builds a new sender.
    return newInstance((RemoteLogsStorage) accountProvider.get(), (LogsApi) cartProvider.get(), (AppInfo) settingsProvider.get(), (SessionStorage) sessionProvider.get(), (InstallationIdInteractor) regionProvider.get(), (AreaService) storeProvider.get(), (LocaleManager) couponProvider.get(), (ServiceProvider) configProvider.get());
  }
}
