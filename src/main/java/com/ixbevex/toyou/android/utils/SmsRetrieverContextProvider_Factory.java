/*
 * Dagger factory for SmsRetrieverContextProvider that holds a Provider of ContextHolder. Each
 * get() pulls a ContextHolder from that provider and builds a new SmsRetrieverContextProvider
 * through newInstance(). Callers that already have a ContextHolder can call newInstance()
 * directly. create() only wraps the provider it is given.
 */
package com.ixbevex.toyou.android.utils;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} to create instances of {@link SmsRetrieverContextProvider}.
 */
@SuppressWarnings({
    "Guava",
    "nullness"
})
public final class SmsRetrieverContextProvider_Factory implements
    Factory<SmsRetrieverContextProvider> {
  private final Provider<ContextHolder> contextHolderProvider;

  public SmsRetrieverContextProvider_Factory(Provider<ContextHolder> contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public SmsRetrieverContextProvider get() {
    return newInstance(contextHolderProvider.get());
  }

  public static SmsRetrieverContextProvider_Factory create(
      Provider<ContextHolder> contextHolderProvider) {
    return new SmsRetrieverContextProvider_Factory(contextHolderProvider);
  }

  public static SmsRetrieverContextProvider newInstance(ContextHolder contextHolder) {
    return new SmsRetrieverContextProvider(contextHolder);
  }
}
