/*
 * Supplies the SchedulerProvider from CoreModule. The module method takes no arguments, so the
 * factory holds only the module, and each get() calls that method again, with a null result
 * rejected by a NullPointerException.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory implements Factory<SchedulerProvider> {
  private final CoreModule module;

  public CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider$core_impl_googleRelease(module);
  }

  public static CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory create(
      CoreModule module) {
    return new CoreModule_ProvideSchedulerProvider$core_impl_googleReleaseFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider$core_impl_googleRelease(
      CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider$core_impl_googleRelease());
  }
}
