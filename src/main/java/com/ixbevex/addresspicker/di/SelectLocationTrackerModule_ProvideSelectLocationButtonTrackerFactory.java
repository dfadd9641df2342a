/*
 * Supplies a SelectLocationButtonTracker to dependency injection by calling
 * SelectLocationTrackerModule.provideSelectLocationButtonTracker. get routes through the static
 * method, which passes the result to Preconditions.checkNotNullFromProvides, so a null from the
 * module fails at once instead of being injected. Nothing is cached here, so each get calls the
 * module again.
 */
package com.ixbevex.addresspicker.di;

import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory implements Factory<SelectLocationButtonTracker> {
  private final SelectLocationTrackerModule module;

  public SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory(
      SelectLocationTrackerModule module) {
    this.module = module;
  }

  @Override
  public SelectLocationButtonTracker get() {
    return provideSelectLocationButtonTracker(module);
  }

  public static SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory create(
      SelectLocationTrackerModule module) {
    return new SelectLocationTrackerModule_ProvideSelectLocationButtonTrackerFactory(module);
  }

  public static SelectLocationButtonTracker provideSelectLocationButtonTracker(
      SelectLocationTrackerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSelectLocationButtonTracker());
  }
}
