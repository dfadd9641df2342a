/*
 * Supplies LocationHelperImpl objects, which take no dependencies; create() hands out one shared
 * factory, and get() builds a new helper on each call.
 */
package com.ixbevex.coreimpl.model.utils;

import dagger.internal.Factory;

public final class LocationHelperImpl_Factory implements Factory<LocationHelperImpl> {
  @Override
  public LocationHelperImpl get() {
    return newInstance();
  }

  public static LocationHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationHelperImpl newInstance() {
    return new LocationHelperImpl();
  }

  /**
   * The JVM initializes this holder class, and so INSTANCE, only once, on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final LocationHelperImpl_Factory INSTANCE = new LocationHelperImpl_Factory();
  }
}
