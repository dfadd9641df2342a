/*
 * Builds a CheckoutApi by passing five resolved dependencies to CoreModule's matching provider
 * method. A caller wires the factory once through create, supplying the module and one Provider
 * per dependency. Each get call then resolves every Provider and goes through the static provide
 * method, which calls the module and rejects a null result. The factory holds only these final
 * references, so every get reaches the module again.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.utils.NullableWrapper;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutAuthorizationInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutErrorInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.checkout.CheckoutApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CoreModule_ProvideCheckoutApi$core_impl_googleReleaseFactory implements Factory<CheckoutApi> {
  private final CoreModule module;

  private final Provider<CheckoutArgs> checoutArgsProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CheckoutAuthorizationInterceptor> checkoutAuthorizationInterceptorProvider;

  private final Provider<CheckoutErrorInterceptor> checkoutErrorInterceptorProvider;

  /**
   * The null check in the static provide method covers the returned CheckoutApi only, not this
   * wrapper or anything inside it.
   */
  private final Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider;

  public CoreModule_ProvideCheckoutApi$core_impl_googleReleaseFactory(CoreModule module,
      Provider<CheckoutArgs> checoutArgsProvider, Provider<Moshi> moshiProvider,
      Provider<CheckoutAuthorizationInterceptor> checkoutAuthorizationInterceptorProvider,
      Provider<CheckoutErrorInterceptor> checkoutErrorInterceptorProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    this.module = module;
    this.checoutArgsProvider = checoutArgsProvider;
    this.moshiProvider = moshiProvider;
    this.checkoutAuthorizationInterceptorProvider = checkoutAuthorizationInterceptorProvider;
    this.checkoutErrorInterceptorProvider = checkoutErrorInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public CheckoutApi get() {
    // Java evaluates arguments left to right, so the Providers are resolved in parameter order
    // before the module runs. If one throws, the later ones are never asked and no CheckoutApi is
    // built.
    return provideCheckoutApi$core_impl_googleRelease(module, checoutArgsProvider.get(), moshiProvider.get(), checkoutAuthorizationInterceptorProvider.get(), checkoutErrorInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static CoreModule_ProvideCheckoutApi$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<CheckoutArgs> checoutArgsProvider,
      Provider<Moshi> moshiProvider,
      Provider<CheckoutAuthorizationInterceptor> checkoutAuthorizationInterceptorProvider,
      Provider<CheckoutErrorInterceptor> checkoutErrorInterceptorProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    return new CoreModule_ProvideCheckoutApi$core_impl_googleReleaseFactory(module, checoutArgsProvider, moshiProvider, checkoutAuthorizationInterceptorProvider, checkoutErrorInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Code that already holds the resolved values can call this directly and skip the Provider
   * layer. The arguments follow the module method's order, minus the module instance.
   */
  public static CheckoutApi provideCheckoutApi$core_impl_googleRelease(CoreModule instance,
      CheckoutArgs checoutArgs, Moshi moshi,
      CheckoutAuthorizationInterceptor checkoutAuthorizationInterceptor,
      CheckoutErrorInterceptor checkoutErrorInterceptor,
      NullableWrapper<HttpLoggingInterceptor> httpLoggingInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutApi$core_impl_googleRelease(checoutArgs, moshi, checkoutAuthorizationInterceptor, checkoutErrorInterceptor, httpLoggingInterceptor));
  }
}
