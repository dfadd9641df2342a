/*
 * Hands out the ViewedAddressSelectionTracker that MainActivityModule provides and rejects a null
 * result with a NullPointerException.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideViewedAddressSelectionTrackerFactory implements Factory<ViewedAddressSelectionTracker> {
  private final MainActivityModule module;

  /**
   * Takes only the module, since the tracker's provide method has no parameters.
   */
  public MainActivityModule_ProvideViewedAddressSelectionTrackerFactory(
      MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ViewedAddressSelectionTracker get() {
    // With no providers to resolve, each get() is just a fresh module call; any reuse of one
    // tracker is decided by the module, not here.
    return provideViewedAddressSelectionTracker(module);
  }

  public static MainActivityModule_ProvideViewedAddressSelectionTrackerFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideViewedAddressSelectionTrackerFactory(module);
  }

  public static ViewedAddressSelectionTracker provideViewedAddressSelectionTracker(
      MainActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewedAddressSelectionTracker());
  }
}
