/*
 * Gives Dagger DeliveryDistanceStorageImpl objects through the no-argument constructor, and every
 * get() makes a new one.
 */
package com.ixbevex.corestorageimpl.model.deliverydistance;

import dagger.internal.Factory;

public final class DeliveryDistanceStorageImpl_Factory implements Factory<DeliveryDistanceStorageImpl> {
  @Override
  public DeliveryDistanceStorageImpl get() {
    return newInstance();
  }

  public static DeliveryDistanceStorageImpl_Factory create() {
    // Always returns the same stateless factory from InstanceHolder, but that factory still builds
    // a separate storage object on each get().
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryDistanceStorageImpl newInstance() {
    return new DeliveryDistanceStorageImpl();
  }

  private static final class InstanceHolder {
    private static final DeliveryDistanceStorageImpl_Factory INSTANCE = new DeliveryDistanceStorageImpl_Factory();
  }
}
