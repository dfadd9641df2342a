/*
 * Builds the API interface from three inputs, a base url string, a Moshi instance and an
 * OkHttpClient, by handing them to the module's method through a static helper that checks the
 * result for null.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for the IxbeVexApi; the base url, Moshi and the OkHttpClient are read fresh from their
 * providers on each get().
 */
public final class CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory implements Factory<IxbeVexApi> {
  private final CoreModule module;

  /**
   * Supplies the base url that is passed as the first argument to the module method.
   */
  private final Provider<String> urlProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Supplies the client the API is built on; this is whatever OkHttpClient the graph binds for
   * this type.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory(CoreModule module,
      Provider<String> urlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IxbeVexApi get() {
    // Arguments follow the module method's order, url then Moshi then client, and the module
    // method runs again on each call.
    return provideIxbevexApi$core_impl_googleRelease(module, urlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<String> urlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CoreModule_ProvideIxbevexApi$core_impl_googleReleaseFactory(module, urlProvider, moshiProvider, okHttpClientProvider);
  }

  public static IxbeVexApi provideIxbevexApi$core_impl_googleRelease(CoreModule instance,
      String url, Moshi moshi, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException here instead of a null API
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideIxbevexApi$core_impl_googleRelease(url, moshi, okHttpClient));
  }
}
