/*
 * Hands out a new NoOpEventNameValidator on every get() call. The factory itself is a single
 * shared instance, created the first time getInstance() is called, when the nested holder class
 * initializes.
 */
package analytics.events2;

import app.provide.Provider;

public final class CacheFactory implements Provider<NoOpEventNameValidator> {
  @Override
  public NoOpEventNameValidator get() {
    return newInstance();
  }

  public static CacheFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpEventNameValidator newInstance() {
    return new NoOpEventNameValidator();
  }

  /**
   * Initializing INSTANCE inside a nested class delays creating it until getInstance() first
   * touches the holder, and the JVM's class-initialization locking keeps that to exactly one
   * instance.
   */
  private abstract static class InstanceHolder {
    static final CacheFactory INSTANCE = new CacheFactory();
  }
}
