/*
 * Gives Dagger GuestModeAddressStorageSerializer objects: get() delegates to newInstance, which
 * calls the no-argument constructor each time.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress;

import dagger.internal.Factory;

public final class GuestModeAddressStorageSerializer_Factory implements Factory<GuestModeAddressStorageSerializer> {
  @Override
  public GuestModeAddressStorageSerializer get() {
    return newInstance();
  }

  public static GuestModeAddressStorageSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestModeAddressStorageSerializer newInstance() {
    return new GuestModeAddressStorageSerializer();
  }

  private static final class InstanceHolder {
    /**
     * Loaded only when create() first reads it, so the one shared factory is built once and
     * without explicit locking.
     */
    private static final GuestModeAddressStorageSerializer_Factory INSTANCE = new GuestModeAddressStorageSerializer_Factory();
  }
}
