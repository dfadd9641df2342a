/*
 * Supplies DeeplinkMapper instances. The factory itself is one shared object created lazily
 * through InstanceHolder, but get() builds a new DeeplinkMapper on every call.
 */
package app.deeplink3;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
  @Override
  public DeeplinkMapper get() {
    return createInstance();
  }

  public static SingletonFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkMapper createInstance() {
    return new DeeplinkMapper();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
