package com.ixbevex.toyou.android.app.model.notification.fullscreen;


import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppFullScreenNotificationShower; the manager is read from its provider on each get().
 */
public final class AppFullScreenNotificationShower_Factory implements Factory<AppFullScreenNotificationShower> {
  private final Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider;

  public AppFullScreenNotificationShower_Factory(Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider) {
    this.fullScreenNotificationManagerProvider = fullScreenNotificationManagerProvider;
  }

  @Override
  public AppFullScreenNotificationShower get() {
    return newInstance(fullScreenNotificationManagerProvider.get());
  }

  public static AppFullScreenNotificationShower_Factory create(Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider) {
    return new AppFullScreenNotificationShower_Factory(fullScreenNotificationManagerProvider);
  }

  public static AppFullScreenNotificationShower newInstance(FullScreenNotificationManager fullScreenNotificationManager) {
    return new AppFullScreenNotificationShower(fullScreenNotificationManager);
  }
}
