/*
 * Supplies an SmsService by handing a ContextProvider to CoreModule.provideSmsService. get()
 * resolves the context provider, then calls the static method, which invokes the module and throws
 * NullPointerException if the module returns null.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.universalsmsretriever.model.SmsService;
import com.ixbevex.universalsmsretriever.utils.ContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideSmsServiceFactory implements Factory<SmsService> {
  private final CoreModule module;

  /**
   * Despite its name this field is a Provider wrapping a ContextProvider, not a ContextProvider
   * itself; get() unwraps it once per call.
   */
  private final Provider<ContextProvider> contextProvider;

  public CoreModule_ProvideSmsServiceFactory(CoreModule module,
      Provider<ContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsService get() {
    return provideSmsService(module, contextProvider.get());
  }

  public static CoreModule_ProvideSmsServiceFactory create(CoreModule module,
      Provider<ContextProvider> contextProvider) {
    return new CoreModule_ProvideSmsServiceFactory(module, contextProvider);
  }

  public static SmsService provideSmsService(CoreModule instance, ContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmsService(contextProvider));
  }
}
