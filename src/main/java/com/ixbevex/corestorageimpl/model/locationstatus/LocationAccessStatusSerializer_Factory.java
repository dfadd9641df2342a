/*
 * Dependency-free Dagger factory for LocationAccessStatusSerializer; every get() calls the
 * no-argument constructor.
 */
package com.ixbevex.corestorageimpl.model.locationstatus;

import dagger.internal.Factory;

public final class LocationAccessStatusSerializer_Factory implements Factory<LocationAccessStatusSerializer> {
  @Override
  public LocationAccessStatusSerializer get() {
    return newInstance();
  }

  public static LocationAccessStatusSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationAccessStatusSerializer newInstance() {
    return new LocationAccessStatusSerializer();
  }

  /**
   * Lazy holder: INSTANCE is built when create() first touches this class, and the JVM guarantees
   * it is built once.
   */
  private static final class InstanceHolder {
    private static final LocationAccessStatusSerializer_Factory INSTANCE = new LocationAccessStatusSerializer_Factory();
  }
}
