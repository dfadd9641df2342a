/*
 * Builds CheckoutAuthorizationInterceptor objects for Dagger from a single CheckoutArgs provider,
 * resolving it only when get is called.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import com.ixbevex.coreimpl.di.CheckoutArgs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutAuthorizationInterceptor_Factory implements Factory<CheckoutAuthorizationInterceptor> {
  private final Provider<CheckoutArgs> checkoutArgsProvider;

  public CheckoutAuthorizationInterceptor_Factory(Provider<CheckoutArgs> checkoutArgsProvider) {
    this.checkoutArgsProvider = checkoutArgsProvider;
  }

  /**
   * CheckoutArgs is fetched anew on each call. An interceptor built later gets whatever value the
   * provider gives at that moment, not one captured when the factory was created.
   */
  @Override
  public CheckoutAuthorizationInterceptor get() {
    return newInstance(checkoutArgsProvider.get());
  }

  public static CheckoutAuthorizationInterceptor_Factory create(
      Provider<CheckoutArgs> checkoutArgsProvider) {
    return new CheckoutAuthorizationInterceptor_Factory(checkoutArgsProvider);
  }

  public static CheckoutAuthorizationInterceptor newInstance(CheckoutArgs checkoutArgs) {
    return new CheckoutAuthorizationInterceptor(checkoutArgs);
  }
}
