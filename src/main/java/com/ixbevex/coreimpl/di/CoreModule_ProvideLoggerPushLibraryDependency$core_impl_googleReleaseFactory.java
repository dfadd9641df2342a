/*
 * Supplies the push library's Logger by calling CoreModule's provider method, which takes no
 * arguments. With no dependencies to resolve, create needs only the module. Each get calls the
 * module again through the static provide method.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.universalpush.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideLoggerPushLibraryDependency$core_impl_googleReleaseFactory implements Factory<Logger> {
  private final CoreModule module;

  public CoreModule_ProvideLoggerPushLibraryDependency$core_impl_googleReleaseFactory(
      CoreModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    // There are no Providers to resolve, so the only work per call is the module method and the
    // null check.
    return provideLoggerPushLibraryDependency$core_impl_googleRelease(module);
  }

  public static CoreModule_ProvideLoggerPushLibraryDependency$core_impl_googleReleaseFactory create(
      CoreModule module) {
    return new CoreModule_ProvideLoggerPushLibraryDependency$core_impl_googleReleaseFactory(module);
  }

  public static Logger provideLoggerPushLibraryDependency$core_impl_googleRelease(
      CoreModule instance) {
    // A null Logger from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggerPushLibraryDependency$core_impl_googleRelease());
  }
}
