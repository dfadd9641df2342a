/*
 * Supplies GuestModeAddressesStorageImpl instances backed by a Storage of
 * Optional<GuestModeAddress>, whose stored value is either one address or empty. get() resolves
 * that storage from the held provider and hands it to the constructor through newInstance.
 */
package com.ixbevex.corestorageimpl.model.guestmodeaddress;

import com.ixbevex.coreentity.entity.geo.GuestModeAddress;
import com.ixbevex.corestorageimpl.base.Storage;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

public final class GuestModeAddressesStorageImpl_Factory implements Factory<GuestModeAddressesStorageImpl> {
  private final Provider<Storage<Optional<GuestModeAddress>>> storageProvider;

  public GuestModeAddressesStorageImpl_Factory(
      Provider<Storage<Optional<GuestModeAddress>>> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public GuestModeAddressesStorageImpl get() {
    // Each call constructs a fresh implementation. The provider is asked again every time, so the
    // storage it supplies may or may not be shared between instances.
    return newInstance(storageProvider.get());
  }

  public static GuestModeAddressesStorageImpl_Factory create(
      Provider<Storage<Optional<GuestModeAddress>>> storageProvider) {
    return new GuestModeAddressesStorageImpl_Factory(storageProvider);
  }

  public static GuestModeAddressesStorageImpl newInstance(
      Storage<Optional<GuestModeAddress>> storage) {
    return new GuestModeAddressesStorageImpl(storage);
  }
}
