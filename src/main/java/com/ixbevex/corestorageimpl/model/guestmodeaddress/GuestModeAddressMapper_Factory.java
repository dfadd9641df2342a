/*
 * Gives Dagger GuestModeAddressMapper objects from the no-argument constructor, and every get()
 * returns a new mapper.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress;

import dagger.internal.Factory;

public final class GuestModeAddressMapper_Factory implements Factory<GuestModeAddressMapper> {
  @Override
  public GuestModeAddressMapper get() {
    return newInstance();
  }

  public static GuestModeAddressMapper_Factory create() {
    // Returns the same factory object on every call, created once through the lazily loaded
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static GuestModeAddressMapper newInstance() {
    return new GuestModeAddressMapper();
  }

  private static final class InstanceHolder {
    private static final GuestModeAddressMapper_Factory INSTANCE = new GuestModeAddressMapper_Factory();
  }
}
