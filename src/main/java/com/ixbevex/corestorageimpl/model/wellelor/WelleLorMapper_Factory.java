package com.ixbevex.corestorageimpl.model.wellelor;

import dagger.internal.Factory;

/**
 * Dependency-free mapper: create() returns the shared holder instance, and get() returns a new
 * WelleLorMapper on each call.
 */
public final class WelleLorMapper_Factory implements Factory<WelleLorMapper> {
  @Override
  public WelleLorMapper get() {
    return newInstance();
  }

  public static WelleLorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WelleLorMapper newInstance() {
    return new WelleLorMapper();
  }

  private static final class InstanceHolder {
    private static final WelleLorMapper_Factory INSTANCE = new WelleLorMapper_Factory();
  }
}
