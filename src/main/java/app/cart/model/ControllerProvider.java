/*
 * Supplies DedupingAnalyticsTracker instances: the provider itself is one lazily created shared
 * object from the holder, while get and create build a fresh tracker on every call.
 */
package app.cart.model;

import dagger.internal.Factory;

public final class ControllerProvider implements Factory {
  public static ControllerProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static DedupingAnalyticsTracker create() {
    return new DedupingAnalyticsTracker();
  }

  @Override
  public DedupingAnalyticsTracker get() {
    return create();
  }

  private static abstract class InstanceHolder {
    static final ControllerProvider INSTANCE = new ControllerProvider();
  }
}
