/*
 * Creates a new EventNameValidator each time get() or newInstance() runs. The factory object is a
 * single instance, built lazily by the JVM when the holder class is first loaded.
 */
package analytics.events2;

import app.provide.Provider;

public final class ConfigFactory implements Provider<EventNameValidator> {
  @Override
  public EventNameValidator get() {
    return newInstance();
  }

  public static ConfigFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static EventNameValidator newInstance() {
    return new EventNameValidator();
  }

  /**
   * Holder idiom: INSTANCE is assigned during class initialization, which the JVM runs once and
   * guards against concurrent access.
   */
  private abstract static class InstanceHolder {
    static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
