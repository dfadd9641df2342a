/*
 * Bridges an AndroidX Lifecycle to a set of LifecycleListener objects. The constructor subscribes
 * to the lifecycle. ON_START, ON_STOP and ON_DESTROY then reach every listener, and a listener
 * added late is first brought to the current state. After ON_DESTROY the registry unsubscribes
 * itself.
 */
package app.lifecycle.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.util.Util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class LifecycleListenerRegistryImpl implements LifecycleListenerRegistry, LifecycleObserver {
  private final Set listeners = new HashSet<>();
  private final Lifecycle lifecycle;

  LifecycleListenerRegistryImpl(Lifecycle lifecycle) {
    this.lifecycle = lifecycle;
    lifecycle.addObserver(this);
  }

  @Override
  public void addListener(LifecycleListener listener) {
    listeners.add(listener);

    // Catch-up follows the state. DESTROYED gives onDestroy, STARTED or RESUMED gives onStart, and
    // INITIALIZED or CREATED gives onStop. For example, adding a listener while the owner is
    // RESUMED calls onStart at once. A duplicate add is not stored twice, but it still gets the
    // call.
    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      listener.onDestroy();
    } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    listeners.remove(listener);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy(LifecycleOwner owner) {
    // Iterating a snapshot lets a listener add or remove listeners during its callback without a
    // ConcurrentModificationException.
    for (LifecycleListener lifecycleListener : (List<LifecycleListener>) Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }

    owner.getLifecycle().removeObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart(LifecycleOwner owner) {
    for (LifecycleListener lifecycleListener : (List<LifecycleListener>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop(LifecycleOwner owner) {
    for (LifecycleListener lifecycleListener : (List<LifecycleListener>) Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }
}
