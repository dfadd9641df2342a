package auth.state;

import dagger.internal.Factory;

/**
 * A factory for creating instances of {@link AuthStateConverter}.
 *
 * This factory class implements the {@link Factory} interface, providing a singleton instance
 * and a method to create new instances of AuthStateConverter.
 */
public final class StateFactory implements Factory {

  /**
   * Returns the singleton instance of StateFactory.
   *
   * @return the singleton instance of StateFactory
   */
  public static StateFactory getInstance() {
    // The holder class is loaded only on first access, so the instance is created lazily and once,
    // with the class-init lock making that safe across threads.
    return SingletonHolder.instance;
  }

  /**
   * Creates a new instance of {@link AuthStateConverter}.
   *
   * @return a new instance of AuthStateConverter
   */
  public static AuthStateConverter newState() {
    // Each call returns a fresh converter; only the factory itself is shared.
    return new AuthStateConverter();
  }

  /**
   * Returns a new instance of {@link AuthStateConverter}.
   *
   * @return a new instance of AuthStateConverter
   */
  @Override
  public AuthStateConverter get() {
    // Delegates so that injected and static callers get the same construction path, and never a
    // cached instance.
    return newState();
  }

  /**
   * Helper class for implementing the singleton pattern.
   */
  private abstract static class SingletonHolder {

    /**
     * The singleton instance of the StateFactory.
     */
    static final StateFactory instance = new StateFactory();
  }
}
