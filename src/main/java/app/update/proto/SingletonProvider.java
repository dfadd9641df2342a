/*
 * Exposes one shared factory through the holder idiom, created on the first instance call, while
 * each get still returns a new UpdateInfoMapper.
 */
package app.update.proto;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
  private static abstract class Holder {
    static final SingletonProvider INSTANCE = new SingletonProvider();
  }

  public static SingletonProvider instance() {
    return Holder.INSTANCE;
  }

  public static UpdateInfoMapper newInstance() {
    return new UpdateInfoMapper();
  }

  @Override
  public UpdateInfoMapper get() {
    return newInstance();
  }
}
