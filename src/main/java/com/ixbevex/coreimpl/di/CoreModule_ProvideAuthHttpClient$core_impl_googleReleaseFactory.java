/*
 * Builds the authorized OkHttpClient. The factory holds one provider for each of seven inputs: six
 * concrete interceptors and a wrapped logging interceptor that may be empty. On get it takes one
 * value from every provider and passes them, with the module, to the static method, which calls
 * the module's method and throws if that method returns null. The constructor, create and the
 * static method all take the inputs in the same order, and get forwards them by position in that
 * order.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.utils.NullableWrapper;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.LocaleInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.RouteInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.TimestampInterceptor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory implements Factory<OkHttpClient> {
  /**
   * Module whose method receives all the interceptors and returns the client.
   */
  private final CoreModule module;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<LocaleInterceptor> localeInterceptorProvider;

  private final Provider<RouteInterceptor> routeInterceptorProvider;

  private final Provider<TimestampInterceptor> timestampInterceptorProvider;

  private final Provider<ServerErrorInterceptor> serverErrorInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  /**
   * The provider returns a NullableWrapper rather than a bare logging interceptor, so this input
   * may hold no interceptor; the wrapper itself, not its content, is forwarded to the module.
   */
  private final Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider;

  public CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory(CoreModule module,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<RouteInterceptor> routeInterceptorProvider,
      Provider<TimestampInterceptor> timestampInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    this.module = module;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.localeInterceptorProvider = localeInterceptorProvider;
    this.routeInterceptorProvider = routeInterceptorProvider;
    this.timestampInterceptorProvider = timestampInterceptorProvider;
    this.serverErrorInterceptorProvider = serverErrorInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All seven providers are queried on every call, and the module method runs again each time;
    // whether the interceptors are reused depends on how the providers are bound.
    return provideAuthHttpClient$core_impl_googleRelease(module, authorizationInterceptorProvider.get(), localeInterceptorProvider.get(), routeInterceptorProvider.get(), timestampInterceptorProvider.get(), serverErrorInterceptorProvider.get(), userAgentInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  /**
   * Only forwards to the constructor and calls no provider, so nothing is built until get is
   * called.
   */
  public static CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory create(
      CoreModule module,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<RouteInterceptor> routeInterceptorProvider,
      Provider<TimestampInterceptor> timestampInterceptorProvider,
      Provider<ServerErrorInterceptor> serverErrorInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<NullableWrapper<HttpLoggingInterceptor>> httpLoggingInterceptorProvider) {
    return new CoreModule_ProvideAuthHttpClient$core_impl_googleReleaseFactory(module, authorizationInterceptorProvider, localeInterceptorProvider, routeInterceptorProvider, timestampInterceptorProvider, serverErrorInterceptorProvider, userAgentInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Can be called directly with ready instances, which skips the providers; the module method's
   * result is still checked for null before it is returned.
   */
  public static OkHttpClient provideAuthHttpClient$core_impl_googleRelease(CoreModule instance,
      AuthorizationInterceptor authorizationInterceptor, LocaleInterceptor localeInterceptor,
      RouteInterceptor routeInterceptor, TimestampInterceptor timestampInterceptor,
      ServerErrorInterceptor serverErrorInterceptor, UserAgentInterceptor userAgentInterceptor,
      NullableWrapper<HttpLoggingInterceptor> httpLoggingInterceptor) {
    // A null client from the module becomes a NullPointerException here instead of a null returned
    // from get.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthHttpClient$core_impl_googleRelease(authorizationInterceptor, localeInterceptor, routeInterceptor, timestampInterceptor, serverErrorInterceptor, userAgentInterceptor, httpLoggingInterceptor));
  }
}
