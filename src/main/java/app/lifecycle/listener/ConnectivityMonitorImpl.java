/*
 * Ties a connectivity callback to a lifecycle: onStart registers it with the registry for the
 * application context, onStop unregisters it, and onDestroy does nothing.
 */
package app.lifecycle.listener;

import android.content.Context;

final class ConnectivityMonitorImpl implements ConnectivityListener {
  private final Context appContext;
  final Callback callback;

  ConnectivityMonitorImpl(Context context, Callback callback) {
    // Only the application context is kept, so the monitor does not hold on to the caller's
    // activity.
    appContext = context.getApplicationContext();
    this.callback = callback;
  }


  private void register() {
    ConnectivityRegistry.get(appContext).register(callback);
  }

  private void unregister() {
    ConnectivityRegistry.get(appContext).unregister(callback);
  }


  @Override
  public void onStart() {
    register();
  }

  @Override
  public void onStop() {
    unregister();
  }

  @Override
  public void onDestroy() {
  }
}
