/*
 * Creates TaskNotificationServiceImpl for Dagger, wiring a StompService, a UserTaskInteractor,
 * session storage, a NotificationManager, AppStateInfo and a WelleLorInteractor. Because only
 * Providers are stored, building the factory touches none of these. get() resolves all six left to
 * right and passes them to newInstance(), which calls the service constructor in that exact order.
 * A new service is built on every get().
 */
package com.ixbevex.coreimpl.model.data.service;

import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo;
import com.ixbevex.corestomp.StompService;
import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskNotificationServiceImpl_Factory implements Factory<TaskNotificationServiceImpl> {
  private final Provider<StompService> stompServiceProvider;

  private final Provider<UserTaskInteractor> userTasksInteractorProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AppStateInfo> appStateInfoProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  public TaskNotificationServiceImpl_Factory(Provider<StompService> stompServiceProvider,
      Provider<UserTaskInteractor> userTasksInteractorProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    this.stompServiceProvider = stompServiceProvider;
    this.userTasksInteractorProvider = userTasksInteractorProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appStateInfoProvider = appStateInfoProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
  }

  @Override
  public TaskNotificationServiceImpl get() {
    // If any of the six providers throws, evaluation stops there, so the later providers are not
    // called and no service is created.
    return newInstance(stompServiceProvider.get(), userTasksInteractorProvider.get(), sessionStorageProvider.get(), notificationManagerProvider.get(), appStateInfoProvider.get(), welleLorInteractorProvider.get());
  }

  public static TaskNotificationServiceImpl_Factory create(
      Provider<StompService> stompServiceProvider,
      Provider<UserTaskInteractor> userTasksInteractorProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppStateInfo> appStateInfoProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    return new TaskNotificationServiceImpl_Factory(stompServiceProvider, userTasksInteractorProvider, sessionStorageProvider, notificationManagerProvider, appStateInfoProvider, welleLorInteractorProvider);
  }

  public static TaskNotificationServiceImpl newInstance(StompService stompService,
      UserTaskInteractor userTasksInteractor, SessionStorage sessionStorage,
      NotificationManager notificationManager, AppStateInfo appStateInfo,
      WelleLorInteractor welleLorInteractor) {
    // Because this method is public and static, the service can be built from plain objects. The
    // six arguments must stay in this order whenever the service constructor changes, and get()
    // must follow the same order.
    return new TaskNotificationServiceImpl(stompService, userTasksInteractor, sessionStorage, notificationManager, appStateInfo, welleLorInteractor);
  }
}
