package app.factories3;

import RA.d_2;

public final class SingletonFactory implements d_2 {
  /**
   * The nested holder class creates INSTANCE lazily, the first time getInstance runs.
   */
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
    // The factory is shared, but every call still returns a new interceptor.
    return newInstance();
  }
}
