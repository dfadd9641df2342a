/*
 * Hands out InAppNotificationDisplayTimeManager instances, which take no dependencies. create()
 * returns one shared factory, yet each get() still constructs a new manager.
 */
package com.ixbevex.coreui.notifications.inapp;

import dagger.internal.Factory;

public final class InAppNotificationDisplayTimeManager_Factory implements Factory<InAppNotificationDisplayTimeManager> {
  @Override
  public InAppNotificationDisplayTimeManager get() {
    return newInstance();
  }

  public static InAppNotificationDisplayTimeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppNotificationDisplayTimeManager newInstance() {
    return new InAppNotificationDisplayTimeManager();
  }

  /**
   * The holder class is initialized only on first access, so INSTANCE is created lazily on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final InAppNotificationDisplayTimeManager_Factory INSTANCE = new InAppNotificationDisplayTimeManager_Factory();
  }
}
