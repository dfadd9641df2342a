/*
 * Builds an AppChatPushParser, which needs no dependencies, so create hands back one shared
 * factory instance.
 */
package com.ixbevex.toyou.android.model.chat;

import dagger.internal.Factory;

public final class AppChatPushParser_Factory implements Factory<AppChatPushParser> {
  @Override
  public AppChatPushParser get() {
    return newInstance();
  }

  public static AppChatPushParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppChatPushParser newInstance() {
    return new AppChatPushParser();
  }

  /**
   * INSTANCE is created only when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final AppChatPushParser_Factory INSTANCE = new AppChatPushParser_Factory();
  }
}
