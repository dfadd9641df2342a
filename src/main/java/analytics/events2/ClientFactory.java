/*
 * Provides a new FacebookEventNameMapper per get() call, so callers never share a mapper through
 * this factory. The factory is a single instance kept in a holder class and built on first use.
 */
package analytics.events2;

import app.provide.Provider;

public final class ClientFactory implements Provider<FacebookEventNameMapper> {
  @Override
  public FacebookEventNameMapper get() {
    return newInstance();
  }

  public static ClientFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookEventNameMapper newInstance() {
    return new FacebookEventNameMapper();
  }

  /**
   * Being abstract, the holder can never be instantiated; it exists only so INSTANCE is created
   * when getInstance() first reads it.
   */
  private abstract static class InstanceHolder {
    static final ClientFactory INSTANCE = new ClientFactory();
  }
}
