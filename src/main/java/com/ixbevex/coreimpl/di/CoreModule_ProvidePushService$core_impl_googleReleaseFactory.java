/*
 * Yields the push library's PushService by passing a ContextHolder to a CoreModule method. get()
 * resolves the holder from its provider and delegates to the static method, which calls the module
 * and throws if it returns null. The static method can also be called directly with a module and a
 * holder when no provider is at hand.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.universalpush.UniversalPushLibrary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidePushService$core_impl_googleReleaseFactory implements Factory<UniversalPushLibrary.PushService> {
  private final CoreModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  public CoreModule_ProvidePushService$core_impl_googleReleaseFactory(CoreModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public UniversalPushLibrary.PushService get() {
    return providePushService$core_impl_googleRelease(module, contextHolderProvider.get());
  }

  public static CoreModule_ProvidePushService$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<ContextHolder> contextHolderProvider) {
    return new CoreModule_ProvidePushService$core_impl_googleReleaseFactory(module, contextHolderProvider);
  }

  public static UniversalPushLibrary.PushService providePushService$core_impl_googleRelease(CoreModule instance,
      ContextHolder contextHolder) {
    // The module's result is returned unchanged once the null check passes.
    return Preconditions.checkNotNullFromProvides(instance.providePushService$core_impl_googleRelease(contextHolder));
  }
}
