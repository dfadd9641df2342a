package app.di6;

import RA.d_2;
import RA.g_2;
import analytics3.ExperimentsStartupObserver;
import app.callbacks4.LifecycleOwnerListener;

/**
 * Holds only the static factory method; the LifecycleOwnerListener is built by
 * provideEventTracker.
 */
public abstract class ProvideStateStore implements d_2<LifecycleOwnerListener> {
  public static LifecycleOwnerListener provideStateStore(AppModule component,
      ExperimentsStartupObserver observer) {
    return g_2.e(component.provideEventTracker(observer));
  }
}
