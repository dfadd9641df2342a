/*
 * Supplies a SelectLocationButtonTracker by calling
 * MainActivityModule.provideSelectLocationButtonTracked, which takes no arguments, and rejecting a
 * null result.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideSelectLocationButtonTrackedFactory implements Factory<SelectLocationButtonTracker> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideSelectLocationButtonTrackedFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public SelectLocationButtonTracker get() {
    // With no dependencies to resolve, get() only forwards to the module, once per call and
    // without caching.
    return provideSelectLocationButtonTracked(module);
  }

  public static MainActivityModule_ProvideSelectLocationButtonTrackedFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideSelectLocationButtonTrackedFactory(module);
  }

  public static SelectLocationButtonTracker provideSelectLocationButtonTracked(
      MainActivityModule instance) {
    // Throws NullPointerException if the module returns null for the tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectLocationButtonTracked());
  }
}
