/*
 * Supplies a FusedLocationProvider by passing a ContextHolder to
 * CoreModule.provideFusedLocationProvider. The factory keeps only the module and the holder's
 * Provider. Each get resolves the holder at that moment and hands it to the static provide method.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.universallocation.model.data.FusedLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideFusedLocationProviderFactory implements Factory<FusedLocationProvider> {
  private final CoreModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  public CoreModule_ProvideFusedLocationProviderFactory(CoreModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public FusedLocationProvider get() {
    // The holder is not kept between calls, so a second get asks the Provider again rather than
    // reusing the first holder.
    return provideFusedLocationProvider(module, contextHolderProvider.get());
  }

  public static CoreModule_ProvideFusedLocationProviderFactory create(CoreModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new CoreModule_ProvideFusedLocationProviderFactory(module, contextHolderProvider);
  }

  public static FusedLocationProvider provideFusedLocationProvider(CoreModule instance,
      ContextHolder contextHolder) {
    // A null from the module becomes a NullPointerException here, so no null reaches the code that
    // injects the location provider.
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProvider(contextHolder));
  }
}
