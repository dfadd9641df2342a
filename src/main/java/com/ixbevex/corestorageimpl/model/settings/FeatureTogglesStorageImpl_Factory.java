/*
 * Supplies FeatureTogglesStorageImpl, which wraps a Storage<FeatureToggles> taken from a provider.
 * create only records the provider, so the storage is not requested until get() runs; get() then
 * passes the storage to newInstance.
 */
package com.ixbevex.corestorageimpl.model.settings;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;
import com.ixbevex.corestorageimpl.base.Storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureTogglesStorageImpl_Factory implements Factory<FeatureTogglesStorageImpl> {
  /**
   * Unlike the session and cart factories, the stored type here is plain FeatureToggles, not
   * wrapped in Optional or List.
   */
  private final Provider<Storage<FeatureToggles>> storageProvider;

  public FeatureTogglesStorageImpl_Factory(Provider<Storage<FeatureToggles>> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FeatureTogglesStorageImpl get() {
    return newInstance(storageProvider.get());
  }

  public static FeatureTogglesStorageImpl_Factory create(
      Provider<Storage<FeatureToggles>> storageProvider) {
    return new FeatureTogglesStorageImpl_Factory(storageProvider);
  }

  public static FeatureTogglesStorageImpl newInstance(Storage<FeatureToggles> storage) {
    return new FeatureTogglesStorageImpl(storage);
  }
}
