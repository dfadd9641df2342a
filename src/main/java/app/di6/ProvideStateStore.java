/*
 * Abstract holder of the static path that turns an ExperimentsStartupObserver into a
 * LifecycleOwnerListener via AppModule.provideEventTracker, with no get of its own.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics3.ExperimentsStartupObserver;
import app.callbacks4.LifecycleOwnerListener;

public abstract class ProvideStateStore implements Factory<LifecycleOwnerListener> {
  public static LifecycleOwnerListener provideStateStore(AppModule component,
      ExperimentsStartupObserver observer) {
    return Preconditions.checkNotNullFromProvides(component.provideEventTracker(observer));
  }
}
