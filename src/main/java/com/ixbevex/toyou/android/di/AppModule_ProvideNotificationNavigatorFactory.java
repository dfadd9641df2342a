/*
 * Maps the NotificationNavigator type onto an AppNotificationNavigator by handing the latter to
 * AppModule.provideNotificationNavigator. get() resolves the concrete navigator, and the static
 * helper returns the module's result after a null check.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.coreui.notifications.NotificationNavigator;
import com.ixbevex.toyou.android.app.model.notification.AppNotificationNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationNavigatorFactory implements Factory<NotificationNavigator> {
  private final AppModule module;

  /**
   * Supplies the concrete AppNotificationNavigator. It is fetched only when get() runs, never at
   * construction.
   */
  private final Provider<AppNotificationNavigator> appNotificationNavigatorProvider;

  public AppModule_ProvideNotificationNavigatorFactory(AppModule module,
      Provider<AppNotificationNavigator> appNotificationNavigatorProvider) {
    this.module = module;
    this.appNotificationNavigatorProvider = appNotificationNavigatorProvider;
  }

  @Override
  public NotificationNavigator get() {
    return provideNotificationNavigator(module, appNotificationNavigatorProvider.get());
  }

  public static AppModule_ProvideNotificationNavigatorFactory create(AppModule module,
      Provider<AppNotificationNavigator> appNotificationNavigatorProvider) {
    return new AppModule_ProvideNotificationNavigatorFactory(module, appNotificationNavigatorProvider);
  }

  public static NotificationNavigator provideNotificationNavigator(AppModule instance,
      AppNotificationNavigator appNotificationNavigator) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationNavigator(appNotificationNavigator));
  }
}
