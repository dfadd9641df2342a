package auth.state;

import dagger.internal.Factory;

/**
 * A factory for creating instances of {@link AuthStateSerializer}.
 *
 * This factory class implements the {@link Factory} interface, providing a singleton instance
 * and a method to create new instances of AuthStateSerializer.
 */
public final class TaskFactory implements Factory {

  /**
   * Returns the singleton instance of TaskFactory.
   *
   * @return the singleton instance of TaskFactory
   */
  public static TaskFactory getInstance() {
    // The holder class is loaded only on first access, so the instance is created lazily and once,
    // with the class-init lock making that safe across threads.
    return SingletonHolder.instance;
  }

  /**
   * Creates a new instance of {@link AuthStateSerializer}.
   *
   * @return a new instance of AuthStateSerializer
   */
  public static AuthStateSerializer newHandler() {
    // Each call returns a fresh serializer; only the factory itself is shared.
    return new AuthStateSerializer();
  }

  /**
   * Returns a new instance of {@link AuthStateSerializer}.
   *
   * @return a new instance of AuthStateSerializer
   */
  @Override
  public AuthStateSerializer get() {
    // Delegates so that injected and static callers get the same construction path, and never a
    // cached instance.
    return newHandler();
  }

  /**
   * Helper class for implementing the singleton pattern.
   */
  private abstract static class SingletonHolder {

    /**
     * The singleton instance of the TaskFactory.
     */
    static final TaskFactory instance = new TaskFactory();
  }
}
