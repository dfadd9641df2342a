/*
 * Produces a ContextHolder from CoreUiModule.provideContextHolder, feeding it the ContextManager
 * taken from the injected provider each time get is called. create and the static
 * provideContextHolder let callers build the factory, or run the module method without one.
 */
package com.ixbevex.coreui.di;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.coreui.ui.ContextManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideContextHolderFactory implements Factory<ContextHolder> {
  private final CoreUiModule module;

  private final Provider<ContextManager> contextManagerProvider;

  public CoreUiModule_ProvideContextHolderFactory(CoreUiModule module,
      Provider<ContextManager> contextManagerProvider) {
    this.module = module;
    this.contextManagerProvider = contextManagerProvider;
  }

  @Override
  public ContextHolder get() {
    return provideContextHolder(module, contextManagerProvider.get());
  }

  public static CoreUiModule_ProvideContextHolderFactory create(CoreUiModule module,
      Provider<ContextManager> contextManagerProvider) {
    return new CoreUiModule_ProvideContextHolderFactory(module, contextManagerProvider);
  }

  public static ContextHolder provideContextHolder(CoreUiModule instance,
      ContextManager contextManager) {
    // A null result from the module is turned into a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideContextHolder(contextManager));
  }
}
