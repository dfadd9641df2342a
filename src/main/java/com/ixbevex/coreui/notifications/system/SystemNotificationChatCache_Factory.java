/*
 * Dagger factory for SystemNotificationChatCache, which takes no dependencies, so a single lazily
 * created factory instance is shared by all callers.
 */
package com.ixbevex.coreui.notifications.system;

import dagger.internal.Factory;

public final class SystemNotificationChatCache_Factory implements Factory<SystemNotificationChatCache> {
  @Override
  public SystemNotificationChatCache get() {
    // Returns a new cache on every call; this factory keeps no reference to what it builds.
    return newInstance();
  }

  public static SystemNotificationChatCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemNotificationChatCache newInstance() {
    return new SystemNotificationChatCache();
  }

  private static final class InstanceHolder {
    private static final SystemNotificationChatCache_Factory INSTANCE = new SystemNotificationChatCache_Factory();
  }
}
