/*
 * Supplies a new FirebaseEventNameMapper from each get() call, while the factory object itself is
 * a single instance, created lazily by a nested holder class on the first getInstance() call.
 */
package analytics.events2;

import app.provide.Provider;

public final class ResponseFactory implements Provider<FirebaseEventNameMapper> {
  @Override
  public FirebaseEventNameMapper get() {
    return newInstance();
  }

  public static ResponseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseEventNameMapper newInstance() {
    return new FirebaseEventNameMapper();
  }

  /**
   * The holder is never instantiated; loading it is what triggers INSTANCE's one-time creation.
   */
  private abstract static class InstanceHolder {
    static final ResponseFactory INSTANCE = new ResponseFactory();
  }
}
