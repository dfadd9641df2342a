/*
 * Dagger factory for LocationAccessStatusMapper, which needs no dependencies; create() always
 * returns one shared factory.
 */
package com.ixbevex.corestorageimpl.model.locationstatus;

import dagger.internal.Factory;

public final class LocationAccessStatusMapper_Factory implements Factory<LocationAccessStatusMapper> {
  @Override
  public LocationAccessStatusMapper get() {
    return newInstance();
  }

  public static LocationAccessStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationAccessStatusMapper newInstance() {
    return new LocationAccessStatusMapper();
  }

  /**
   * The holder class is initialized only on first use, so the JVM class-loading rules make the
   * single factory lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final LocationAccessStatusMapper_Factory INSTANCE = new LocationAccessStatusMapper_Factory();
  }
}
