package com.ixbevex.toyou.android.app.model.notification.fullscreen;


import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FullScreenNotificationManager, which has no dependencies.
 */
public final class FullScreenNotificationManager_Factory implements Factory<FullScreenNotificationManager> {
  public FullScreenNotificationManager_Factory() {
  }

  @Override
  public FullScreenNotificationManager get() {
    return newInstance();
  }

  public static FullScreenNotificationManager_Factory create() {
    return new FullScreenNotificationManager_Factory();
  }

  public static FullScreenNotificationManager newInstance() {
    return new FullScreenNotificationManager();
  }
}
