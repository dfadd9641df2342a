/*
 * Builds a MainActivityPresenter from ten dependencies that are held as providers. The constructor
 * only stores the providers; nothing is fetched until get(). get() reads each provider once, in
 * parameter order, and passes the values to newInstance, which calls the presenter constructor.
 * create is a static wrapper around the constructor, and newInstance lets callers build a
 * presenter from ready values without any providers.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.order.OrderInteractor;
import com.ixbevex.core.model.interactor.user.UserInteractor;
import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  /**
   * There is one provider for each presenter constructor parameter, listed in the same order as
   * that constructor's arguments.
   */
  private final Provider<Router> routerProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<TaskNotificationService> taskNotificationServiceProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Only stores the providers; no dependency is created or checked at this point, so a provider
   * that fails does so on the first get() rather than here.
   */
  public MainActivityPresenter_Factory(Provider<Router> routerProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<AppInfo> appInfoProvider,
      Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.routerProvider = routerProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.appInfoProvider = appInfoProvider;
    this.appUpdateInfoWrapperProvider = appUpdateInfoWrapperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.taskNotificationServiceProvider = taskNotificationServiceProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Every call builds a new presenter and calls get() on all ten providers again; whether those
    // providers return shared or fresh instances is up to each of them. For example, two get()
    // calls yield two distinct presenters, which may still share the same Router object.
    return newInstance(routerProvider.get(), appUpdateInteractorProvider.get(), appSessionInteractorProvider.get(), orderInteractorProvider.get(), userInteractorProvider.get(), appInfoProvider.get(), appUpdateInfoWrapperProvider.get(), notificationManagerProvider.get(), taskNotificationServiceProvider.get(), localeManagerProvider.get());
  }

  /**
   * Equivalent to the constructor and takes the providers in the same order.
   */
  public static MainActivityPresenter_Factory create(Provider<Router> routerProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<UserInteractor> userInteractorProvider, Provider<AppInfo> appInfoProvider,
      Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new MainActivityPresenter_Factory(routerProvider, appUpdateInteractorProvider, appSessionInteractorProvider, orderInteractorProvider, userInteractorProvider, appInfoProvider, appUpdateInfoWrapperProvider, notificationManagerProvider, taskNotificationServiceProvider, localeManagerProvider);
  }

  /**
   * Passes its arguments straight to the presenter constructor with no null checks, so a presenter
   * can be built from concrete values without wrapping each one in a provider.
   */
  public static MainActivityPresenter newInstance(Router router,
      AppUpdateInteractor appUpdateInteractor, AppSessionInteractor appSessionInteractor,
      OrderInteractor orderInteractor, UserInteractor userInteractor, AppInfo appInfo,
      AppUpdateInfoWrapper appUpdateInfoWrapper, NotificationManager notificationManager,
      TaskNotificationService taskNotificationService, LocaleManager localeManager) {
    return new MainActivityPresenter(router, appUpdateInteractor, appSessionInteractor, orderInteractor, userInteractor, appInfo, appUpdateInfoWrapper, notificationManager, taskNotificationService, localeManager);
  }
}
