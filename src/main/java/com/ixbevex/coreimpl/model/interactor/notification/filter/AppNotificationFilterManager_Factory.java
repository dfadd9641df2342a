/*
 * Supplies AppNotificationFilterManager objects, which need no dependencies. create() returns one
 * shared factory held in InstanceHolder, which JVM class initialization creates on first use.
 * get() still builds a new manager on every call.
 */
package com.ixbevex.coreimpl.model.interactor.notification.filter;

import dagger.internal.Factory;

public final class AppNotificationFilterManager_Factory implements Factory<AppNotificationFilterManager> {
  @Override
  public AppNotificationFilterManager get() {
    return newInstance();
  }

  public static AppNotificationFilterManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppNotificationFilterManager newInstance() {
    return new AppNotificationFilterManager();
  }

  private static final class InstanceHolder {
    private static final AppNotificationFilterManager_Factory INSTANCE = new AppNotificationFilterManager_Factory();
  }
}
