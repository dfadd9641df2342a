package com.ixbevex.toyou.android;

import com.ixbevex.core.model.data.service.TaskNotificationService;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AccountDeletedTaskListener; the arguments are passed in constructor order.
 */
public final class AccountDeletedTaskListener_Factory implements Factory<AccountDeletedTaskListener> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<TaskNotificationService> taskNotificationServiceProvider;

  private final Provider<AppStateInfo> appStateInfoProvider;

  public AccountDeletedTaskListener_Factory(Provider<NotificationManager> notificationManagerProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<AppStateInfo> appStateInfoProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.taskNotificationServiceProvider = taskNotificationServiceProvider;
    this.appStateInfoProvider = appStateInfoProvider;
  }

  @Override
  public AccountDeletedTaskListener get() {
    return newInstance(notificationManagerProvider.get(), pushTokenInteractorProvider.get(), sessionInteractorProvider.get(), appSessionInteractorProvider.get(), taskNotificationServiceProvider.get(), appStateInfoProvider.get());
  }

  public static AccountDeletedTaskListener_Factory create(Provider<NotificationManager> notificationManagerProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<TaskNotificationService> taskNotificationServiceProvider,
      Provider<AppStateInfo> appStateInfoProvider) {
    return new AccountDeletedTaskListener_Factory(notificationManagerProvider, pushTokenInteractorProvider, sessionInteractorProvider, appSessionInteractorProvider, taskNotificationServiceProvider, appStateInfoProvider);
  }

  public static AccountDeletedTaskListener newInstance(NotificationManager notificationManager, PushTokenInteractor pushTokenInteractor, SessionInteractor sessionInteractor, AppSessionInteractor appSessionInteractor, TaskNotificationService taskNotificationService, AppStateInfo appStateInfo) {
    return new AccountDeletedTaskListener(notificationManager, pushTokenInteractor, sessionInteractor, appSessionInteractor, taskNotificationService, appStateInfo);
  }
}
