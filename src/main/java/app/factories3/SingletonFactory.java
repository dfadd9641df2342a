/*
 * Dependency-free Dagger factory for TimestampInterceptor. The holder class creates the one shared
 * factory the first time getInstance is called, but each get() still builds a new interceptor.
 */
package app.factories3;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
  private abstract static class Holder {
    static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  public static SingletonFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static TimestampInterceptor newInstance() {
    return new TimestampInterceptor();
  }

  @Override
  public TimestampInterceptor get() {
    return newInstance();
  }
}
