/*
 * A Dagger factory with no dependencies: one shared factory, created on first use through the
 * holder class, builds a new MessageMediaMapper on every get().
 */
package app.messagemedia;

import dagger.internal.Factory;

public final class AdapterFactory implements Factory {
  @Override
  public MessageMediaMapper get() {
    return newInstance();
  }

  public static AdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageMediaMapper newInstance() {
    return new MessageMediaMapper();
  }

  private abstract static class InstanceHolder {
    static final AdapterFactory INSTANCE = new AdapterFactory();
  }
}
