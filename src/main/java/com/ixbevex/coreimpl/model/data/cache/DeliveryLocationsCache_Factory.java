/*
 * Creates DeliveryLocationsCache objects through the no-argument constructor. create() always
 * hands back one lazily made, stateless factory, yet every get() returns a new cache.
 */
package com.ixbevex.coreimpl.model.data.cache;

import dagger.internal.Factory;

public final class DeliveryLocationsCache_Factory implements Factory<DeliveryLocationsCache> {
  @Override
  public DeliveryLocationsCache get() {
    return newInstance();
  }

  public static DeliveryLocationsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryLocationsCache newInstance() {
    return new DeliveryLocationsCache();
  }

  /**
   * INSTANCE is built when this holder class is first touched, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final DeliveryLocationsCache_Factory INSTANCE = new DeliveryLocationsCache_Factory();
  }
}
