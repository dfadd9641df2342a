package app.log;

import RA.d_2;
import RA.h_2;

import app.api.LogsApi;
import app.callbacks4.ServiceProvider;
import app.locale.LocaleSettings;
import app.meta.AppInfo;
import area.service.AreaService;
import remotelogs.RemoteLogsStorage;
import session.SessionStorage;
import installation.InstallationIdInteractor;

public final class ScreenFactory implements d_2 {
  private final h_2 accountProvider;

  private final h_2 cartProvider;

  private final h_2 settingsProvider;

  private final h_2 sessionProvider;

  private final h_2 regionProvider;

  private final h_2 storeProvider;

  private final h_2 couponProvider;

  private final h_2 configProvider;

  public ScreenFactory(h_2 accountProvider,
      h_2 cartProvider,
      h_2 settingsProvider,
      h_2 sessionProvider,
      h_2 regionProvider,
      h_2 storeProvider,
      h_2 couponProvider,
      h_2 configProvider) {
    this.accountProvider = accountProvider;
    this.cartProvider = cartProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.regionProvider = regionProvider;
    this.storeProvider = storeProvider;
    this.couponProvider = couponProvider;
    this.configProvider = configProvider;
  }

  public static ScreenFactory create(h_2 accountProvider,
      h_2 cartProvider,
      h_2 settingsProvider,
      h_2 sessionProvider,
      h_2 regionProvider,
      h_2 storeProvider,
      h_2 couponProvider,
      h_2 configProvider) {
    return new ScreenFactory(accountProvider, cartProvider, settingsProvider, sessionProvider, regionProvider, storeProvider, couponProvider, configProvider);
  }

  public static RemoteLogsSender newInstance(RemoteLogsStorage remoteLogsStorage, LogsApi logsApi,
      AppInfo appInfo, SessionStorage sessionStorage,
      InstallationIdInteractor installationIdInteractor, AreaService areaService,
      LocaleSettings localeSettings, ServiceProvider serviceProvider) {
    return new RemoteLogsSender(remoteLogsStorage, logsApi, appInfo, sessionStorage, installationIdInteractor, areaService, localeSettings, serviceProvider);
  }

  @Override
  public RemoteLogsSender get() {
    // The eight providers are matched to the constructor by position, not by name. The first must
    // yield RemoteLogsStorage, the second LogsApi, the third AppInfo, the fourth SessionStorage,
    // the fifth InstallationIdInteractor, the sixth AreaService, the seventh LocaleSettings and
    // the eighth ServiceProvider. Reordering constructor or create arguments would silently feed
    // the wrong provider, which fails here with ClassCastException. Each call builds a new sender.
    return newInstance((RemoteLogsStorage) accountProvider.get(), (LogsApi) cartProvider.get(), (AppInfo) settingsProvider.get(), (SessionStorage) sessionProvider.get(), (InstallationIdInteractor) regionProvider.get(), (AreaService) storeProvider.get(), (LocaleSettings) couponProvider.get(), (ServiceProvider) configProvider.get());
  }
}
