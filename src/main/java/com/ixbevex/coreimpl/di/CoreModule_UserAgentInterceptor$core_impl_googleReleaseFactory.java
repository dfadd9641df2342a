/*
 * Exposes the app's UserAgentInterceptor as a plain okhttp3.Interceptor. get() resolves the
 * concrete interceptor, and the static method passes it through a CoreModule method whose result,
 * checked for null, is what callers receive. Code that asks for an Interceptor sees only the
 * interface type and so depends on this binding rather than on the concrete class.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class CoreModule_UserAgentInterceptor$core_impl_googleReleaseFactory implements Factory<Interceptor> {
  private final CoreModule module;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  public CoreModule_UserAgentInterceptor$core_impl_googleReleaseFactory(CoreModule module,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    this.module = module;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    return userAgentInterceptor$core_impl_googleRelease(module, userAgentInterceptorProvider.get());
  }

  public static CoreModule_UserAgentInterceptor$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    return new CoreModule_UserAgentInterceptor$core_impl_googleReleaseFactory(module, userAgentInterceptorProvider);
  }

  public static Interceptor userAgentInterceptor$core_impl_googleRelease(CoreModule instance,
      UserAgentInterceptor userAgentInterceptor) {
    // The module decides what Interceptor is returned for the given UserAgentInterceptor; a null
    // return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userAgentInterceptor$core_impl_googleRelease(userAgentInterceptor));
  }
}
