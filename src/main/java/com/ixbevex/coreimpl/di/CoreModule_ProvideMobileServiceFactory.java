/*
 * Supplies a MobileServices value by passing a ContextHolder to CoreModule.provideMobileService.
 * create stores the module and the holder's Provider. Each get resolves the holder at that moment
 * and hands it to the static provide method.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.universalcore.entity.service.MobileServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideMobileServiceFactory implements Factory<MobileServices> {
  private final CoreModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  public CoreModule_ProvideMobileServiceFactory(CoreModule module,
      Provider<ContextHolder> contextHolderProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public MobileServices get() {
    // Nothing is cached, so each call asks the module again with a freshly resolved holder.
    return provideMobileService(module, contextHolderProvider.get());
  }

  public static CoreModule_ProvideMobileServiceFactory create(CoreModule module,
      Provider<ContextHolder> contextHolderProvider) {
    return new CoreModule_ProvideMobileServiceFactory(module, contextHolderProvider);
  }

  public static MobileServices provideMobileService(CoreModule instance,
      ContextHolder contextHolder) {
    // The module must not return null; if it does, checkNotNullFromProvides throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileService(contextHolder));
  }
}
