/*
 * Supplies a MobileConfigApi from a URL, a Moshi instance, a user-agent interceptor, a
 * server-error interceptor and a NullableWrapper around a logging interceptor, through
 * CoreModule's matching provider method. create stores one Provider per input. Each get resolves
 * all five in parameter order, then the static provide method calls the module and rejects a null
 * result.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.utils.NullableWrapper;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.UserAgentInterceptor;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CoreModule_ProvideMobileConfigApi$core_impl_googleReleaseFactory implements Factory<MobileConfigApi> {
  private final CoreModule module;

  /**
   * The URL is passed to the module exactly as resolved. This factory does not validate it.
   */
  private final Provider<String> urlProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The two interceptors are passed separately, in this order, to the module method. How they are
   * attached to a client is decided there, not here.
   */
  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<ServerErrorInterceptor> serverErrorInterceptorProvider;

  /**
   * This is the same wrapper type the other network API factories take. Only the resulting
   * MobileConfigApi is null-checked, not the wrapper.
   */
  private final Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider;

  public CoreModule_ProvideMobileConfigApi$core_impl_googleReleaseFactory(CoreModule module,
      Provider<String> urlProvider, Provider<Moshi> moshiProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.serverErrorInterceptorProvider = serverErrorInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public MobileConfigApi get() {
    // The arguments are evaluated left to right. A failure while resolving an early dependency
    // means later Providers are never asked and no API object is built.
    return provideMobileConfigApi$core_impl_googleRelease(module, urlProvider.get(), moshiProvider.get(), userAgentInterceptorProvider.get(), serverErrorInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static CoreModule_ProvideMobileConfigApi$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<String> urlProvider, Provider<Moshi> moshiProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    return new CoreModule_ProvideMobileConfigApi$core_impl_googleReleaseFactory(module, urlProvider, moshiProvider, userAgentInterceptorProvider, serverErrorInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Code with already-resolved values can use this directly. The argument order must match the
   * module method.
   */
  public static MobileConfigApi provideMobileConfigApi$core_impl_googleRelease(CoreModule instance,
      String url, Moshi moshi, UserAgentInterceptor userAgentInterceptor,
      ServerErrorInterceptor serverErrorInterceptor,
      NullableWrapper<HttpLoggingInterceptor> httpLoggingInterceptor) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws a
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileConfigApi$core_impl_googleRelease(url, moshi, userAgentInterceptor, serverErrorInterceptor, httpLoggingInterceptor));
  }
}
