/*
 * Obtains a NotificationCleaner from CoreUiModule, which is given an AppNotificationCleaner taken
 * from the injected provider. get performs that lookup and module call on each invocation. create
 * builds the factory from a module and provider, and the static method runs the module call
 * directly with an instance.
 */
package com.ixbevex.coreui.di;

import com.ixbevex.core.model.interactor.notification.NotificationCleaner;
import com.ixbevex.coreui.notifications.AppNotificationCleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory implements Factory<NotificationCleaner> {
  private final CoreUiModule module;

  private final Provider<AppNotificationCleaner> appNotificationCleanerProvider;

  public CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory(CoreUiModule module,
      Provider<AppNotificationCleaner> appNotificationCleanerProvider) {
    this.module = module;
    this.appNotificationCleanerProvider = appNotificationCleanerProvider;
  }

  @Override
  public NotificationCleaner get() {
    // Resolves the AppNotificationCleaner before calling the module, so a failure in that provider
    // surfaces here.
    return provideNotificationCleaner$core_ui_googleRelease(module, appNotificationCleanerProvider.get());
  }

  public static CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory create(
      CoreUiModule module,
      Provider<AppNotificationCleaner> appNotificationCleanerProvider) {
    return new CoreUiModule_ProvideNotificationCleaner$core_ui_googleReleaseFactory(module, appNotificationCleanerProvider);
  }

  public static NotificationCleaner provideNotificationCleaner$core_ui_googleRelease(
      CoreUiModule instance, AppNotificationCleaner appNotificationCleaner) {
    // checkNotNullFromProvides ensures callers never receive null: a null from the module becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCleaner$core_ui_googleRelease(appNotificationCleaner));
  }
}
