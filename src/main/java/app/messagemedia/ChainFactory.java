/*
 * A Dagger factory with no dependencies: one shared factory, created on first use through the
 * holder class, builds a new MessageListSerializer on every get().
 */
package app.messagemedia;

import dagger.internal.Factory;

public final class ChainFactory implements Factory {
  @Override
  public MessageListSerializer get() {
    return newInstance();
  }

  public static ChainFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageListSerializer newInstance() {
    return new MessageListSerializer();
  }

  private abstract static class InstanceHolder {
    static final ChainFactory INSTANCE = new ChainFactory();
  }
}
