/*
 * Supplies a ViewedAddressSelectionTracker to dependency injection by calling
 * ViewedAddressSelectionModule.provideSelectLocationButtonTracker. get routes through the static
 * method of the same name, which passes the module's result to
 * Preconditions.checkNotNullFromProvides, so a null return fails at once instead of being
 * injected. Nothing is cached, so every get calls the module method again.
 */
package com.ixbevex.addresspicker.di;

import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory implements Factory<ViewedAddressSelectionTracker> {
  private final ViewedAddressSelectionModule module;

  public ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory(
      ViewedAddressSelectionModule module) {
    this.module = module;
  }

  @Override
  public ViewedAddressSelectionTracker get() {
    return provideSelectLocationButtonTracker(module);
  }

  public static ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory create(
      ViewedAddressSelectionModule module) {
    return new ViewedAddressSelectionModule_ProvideSelectLocationButtonTrackerFactory(module);
  }

  public static ViewedAddressSelectionTracker provideSelectLocationButtonTracker(
      ViewedAddressSelectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSelectLocationButtonTracker());
  }
}
