/*
 * Makes SmsRetrieverContextProvider available as the ContextProvider type: get() fetches it from
 * its provider, passes it through AppModule and null-checks the result.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.toyou.android.utils.SmsRetrieverContextProvider;
import com.ixbevex.universalsmsretriever.utils.ContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextProviderFactory implements Factory<ContextProvider> {
  private final AppModule module;

  /**
   * Named like a context provider itself, this field is a Provider of SmsRetrieverContextProvider
   * and is read once per get(), not during construction.
   */
  private final Provider<SmsRetrieverContextProvider> smsRetrieverContextProvider;

  public AppModule_ProvideContextProviderFactory(AppModule module,
      Provider<SmsRetrieverContextProvider> smsRetrieverContextProvider) {
    this.module = module;
    this.smsRetrieverContextProvider = smsRetrieverContextProvider;
  }

  @Override
  public ContextProvider get() {
    // The module receives a fresh provider result on each call, so the factory itself keeps no
    // instance.
    return provideContextProvider(module, smsRetrieverContextProvider.get());
  }

  public static AppModule_ProvideContextProviderFactory create(AppModule module,
      Provider<SmsRetrieverContextProvider> smsRetrieverContextProvider) {
    return new AppModule_ProvideContextProviderFactory(module, smsRetrieverContextProvider);
  }

  public static ContextProvider provideContextProvider(AppModule instance,
      SmsRetrieverContextProvider smsRetrieverContextProvider) {
    // A null from the module method causes NullPointerException rather than a null
    // ContextProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideContextProvider(smsRetrieverContextProvider));
  }
}
