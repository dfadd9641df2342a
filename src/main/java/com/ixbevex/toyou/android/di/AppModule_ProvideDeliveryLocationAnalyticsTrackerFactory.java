/*
 * Supplies a DeliveryLocationAnalyticsTracker by calling AppModule's no-argument provider method
 * on each get(), rejecting a null result.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.model.repository.address.DeliveryLocationAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDeliveryLocationAnalyticsTrackerFactory implements Factory<DeliveryLocationAnalyticsTracker> {
  private final AppModule module;

  public AppModule_ProvideDeliveryLocationAnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeliveryLocationAnalyticsTracker get() {
    return provideDeliveryLocationAnalyticsTracker(module);
  }

  public static AppModule_ProvideDeliveryLocationAnalyticsTrackerFactory create(AppModule module) {
    return new AppModule_ProvideDeliveryLocationAnalyticsTrackerFactory(module);
  }

  public static DeliveryLocationAnalyticsTracker provideDeliveryLocationAnalyticsTracker(
      AppModule instance) {
    // No dependencies are pulled here; the module builds the tracker alone, and a null return
    // throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryLocationAnalyticsTracker());
  }
}
