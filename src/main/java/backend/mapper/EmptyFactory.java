/*
 * Dagger factory for BackendMessageMapper. One shared factory is created lazily through a holder
 * class, but each get call builds a new mapper.
 */
package backend.mapper;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<BackendMessageMapper> {
  public static EmptyFactory getInstance() {
    return EmptyFactoryHolder.INSTANCE;
  }

  public static BackendMessageMapper createInstance() {
    return new BackendMessageMapper();
  }

  @Override public BackendMessageMapper get() {
    return createInstance();
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, only on the first getInstance call.
   */
  private static abstract class EmptyFactoryHolder {
    static final EmptyFactory INSTANCE = new EmptyFactory();
  }
}
