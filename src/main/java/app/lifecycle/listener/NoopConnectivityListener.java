package app.lifecycle.listener;

/**
 * Returned when the network-state permission is missing; every lifecycle call does nothing.
 */
class NoopConnectivityListener implements ConnectivityListener {
  @Override
  public void onStart() {
    // no op
  }

  @Override
  public void onStop() {
    // no op
  }

  @Override
  public void onDestroy() {
    // no op
  }
}
