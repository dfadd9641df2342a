/*
 * Three callbacks, for start, stop and destroy, that registries forward to each listener.
 */
package app.lifecycle.listener;

public interface LifecycleListener {

  void onStart();

  void onStop();

  void onDestroy();
}
