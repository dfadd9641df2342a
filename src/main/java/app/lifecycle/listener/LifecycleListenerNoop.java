/*
 * Keeps no listeners: each added listener is started immediately, and removing one does nothing.
 */
package app.lifecycle.listener;

class LifecycleListenerNoop implements LifecycleListenerRegistry {
  @Override
  public void addListener(LifecycleListener listener) {
    listener.onStart();
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    // no op
  }
}
