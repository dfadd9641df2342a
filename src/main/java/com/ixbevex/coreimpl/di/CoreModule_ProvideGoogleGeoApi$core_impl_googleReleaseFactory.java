/*
 * Supplies a GoogleGeoApi from a URL string, a Moshi instance and a NullableWrapper around an
 * HttpLoggingInterceptor, through CoreModule's matching provider method. create stores one
 * Provider per input. Each get resolves the URL, then Moshi, then the wrapper, and passes them on
 * through the static provide method, which throws if the module returns null.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.utils.NullableWrapper;
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.GoogleGeoApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CoreModule_ProvideGoogleGeoApi$core_impl_googleReleaseFactory implements Factory<GoogleGeoApi> {
  private final CoreModule module;

  /**
   * The URL is forwarded exactly as the Provider returns it. This factory does no checks on it, so
   * whether an empty or malformed value is accepted depends on the module method.
   */
  private final Provider<String> urlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider;

  public CoreModule_ProvideGoogleGeoApi$core_impl_googleReleaseFactory(CoreModule module,
      Provider<String> urlProvider, Provider<Moshi> moshiProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.moshiProvider = moshiProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public GoogleGeoApi get() {
    // If resolving the URL throws, neither Moshi nor the logging wrapper is requested and the
    // module is not called.
    return provideGoogleGeoApi$core_impl_googleRelease(module, urlProvider.get(), moshiProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static CoreModule_ProvideGoogleGeoApi$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<String> urlProvider, Provider<Moshi> moshiProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    return new CoreModule_ProvideGoogleGeoApi$core_impl_googleReleaseFactory(module, urlProvider, moshiProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Only the returned GoogleGeoApi is null-checked. The wrapper argument is passed through as
   * given.
   */
  public static GoogleGeoApi provideGoogleGeoApi$core_impl_googleRelease(CoreModule instance,
      String url, Moshi moshi, NullableWrapper<HttpLoggingInterceptor> httpLoggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleGeoApi$core_impl_googleRelease(url, moshi, httpLoggingInterceptor));
  }
}
