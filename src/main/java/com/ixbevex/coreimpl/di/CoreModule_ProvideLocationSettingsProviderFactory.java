/*
 * Supplies a LocationSettingsProvider by passing a ContextHolder to
 * CoreModule.provideLocationSettingsProvider. create stores the module and the holder's Provider.
 * Each get resolves the holder at call time and goes through the static provide method.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.universallocation.model.data.LocationSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideLocationSettingsProviderFactory implements Factory<LocationSettingsProvider> {
  private final CoreModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  public CoreModule_ProvideLocationSettingsProviderFactory(CoreModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public LocationSettingsProvider get() {
    // No result is cached here, so every call reaches the module with a freshly resolved holder.
    return provideLocationSettingsProvider(module, contextHolderProvider.get());
  }

  public static CoreModule_ProvideLocationSettingsProviderFactory create(CoreModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new CoreModule_ProvideLocationSettingsProviderFactory(module, contextHolderProvider);
  }

  public static LocationSettingsProvider provideLocationSettingsProvider(CoreModule instance,
      ContextHolder contextHolder) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSettingsProvider(contextHolder));
  }
}
