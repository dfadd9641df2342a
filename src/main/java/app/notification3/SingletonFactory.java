/*
 * Only the factory is a singleton, created lazily through the holder class; every get() returns a
 * new, separate ChatNotificationCache.
 */
package app.notification3;

import app.provide.Provider;

public final class SingletonFactory implements Provider {
  public static SingletonFactory getInstance() {
    return SingletonFactoryHolder.INSTANCE;
  }

  public static ChatNotificationCache newInstance() {
    return new ChatNotificationCache();
  }

  @Override
  public ChatNotificationCache get() {
    return newInstance();
  }

  private abstract static class SingletonFactoryHolder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
