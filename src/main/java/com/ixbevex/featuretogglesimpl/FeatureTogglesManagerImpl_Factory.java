/*
 * Provides FeatureTogglesManagerImpl instances for Dagger from a toggles-storage provider and a
 * scheduler provider. The providers are kept as given and resolved only when get runs. Each get
 * call takes one value from each provider and builds a new manager through newInstance, which is
 * also public for direct construction with ready values.
 */
package com.ixbevex.featuretogglesimpl;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.corestorage.model.settings.FeatureTogglesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureTogglesManagerImpl_Factory implements Factory<FeatureTogglesManagerImpl> {
  private final Provider<FeatureTogglesStorage> togglesStorageProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FeatureTogglesManagerImpl_Factory(Provider<FeatureTogglesStorage> togglesStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.togglesStorageProvider = togglesStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeatureTogglesManagerImpl get() {
    // Storage comes first and the scheduler second, matching the manager's constructor.
    return newInstance(togglesStorageProvider.get(), schedulerProvider.get());
  }

  public static FeatureTogglesManagerImpl_Factory create(
      Provider<FeatureTogglesStorage> togglesStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FeatureTogglesManagerImpl_Factory(togglesStorageProvider, schedulerProvider);
  }

  public static FeatureTogglesManagerImpl newInstance(FeatureTogglesStorage togglesStorage,
      SchedulerProvider schedulerProvider) {
    return new FeatureTogglesManagerImpl(togglesStorage, schedulerProvider);
  }
}
