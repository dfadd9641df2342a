package app.lifecycle.listener;

public interface LifecycleListenerRegistry {
    /**
     * Both implementations call the new listener at once with a state callback.
     */
    void addListener(LifecycleListener listener);

  /**
   * Removes the given listener from the list of listeners.
   *
   * @param listener The listener to remove.
   */
  void removeListener(LifecycleListener listener);
}
