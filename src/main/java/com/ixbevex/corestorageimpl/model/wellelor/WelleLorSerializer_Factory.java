/*
 * Dagger factory for WelleLorSerializer with no dependencies; get() builds a new serializer with
 * each call through newInstance.
 */
package com.ixbevex.corestorageimpl.model.wellelor;

import dagger.internal.Factory;

public final class WelleLorSerializer_Factory implements Factory<WelleLorSerializer> {
  @Override
  public WelleLorSerializer get() {
    return newInstance();
  }

  public static WelleLorSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WelleLorSerializer newInstance() {
    return new WelleLorSerializer();
  }

  /**
   * Holds the one shared factory that create() returns, initialized lazily on first access.
   */
  private static final class InstanceHolder {
    private static final WelleLorSerializer_Factory INSTANCE = new WelleLorSerializer_Factory();
  }
}
