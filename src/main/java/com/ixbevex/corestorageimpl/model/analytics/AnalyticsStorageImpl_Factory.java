/*
 * Builds AnalyticsStorageImpl for injection by wrapping the Storage of Optional<LocationStatus>
 * supplied by its single provider.
 */
package com.ixbevex.corestorageimpl.model.analytics;

import com.ixbevex.coreentity.entity.location.LocationStatus;
import com.ixbevex.corestorageimpl.base.Storage;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

public final class AnalyticsStorageImpl_Factory implements Factory<AnalyticsStorageImpl> {
  private final Provider<Storage<Optional<LocationStatus>>> storageProvider;

  public AnalyticsStorageImpl_Factory(
      Provider<Storage<Optional<LocationStatus>>> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public AnalyticsStorageImpl get() {
    // Each call asks the provider for a storage and constructs a new AnalyticsStorageImpl around
    // it; create() only records the provider.
    return newInstance(storageProvider.get());
  }

  public static AnalyticsStorageImpl_Factory create(
      Provider<Storage<Optional<LocationStatus>>> storageProvider) {
    return new AnalyticsStorageImpl_Factory(storageProvider);
  }

  public static AnalyticsStorageImpl newInstance(
      Storage<Optional<LocationStatus>> storage) {
    return new AnalyticsStorageImpl(storage);
  }
}
