/*
 * Supplies the LocaleInterceptor under the OkHttp Interceptor type. get takes an instance from its
 * provider and passes it, together with the module, to the static method, which calls the module's
 * method and rejects a null result.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.LocaleInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class CoreModule_LocaleInterceptor$core_impl_googleReleaseFactory implements Factory<Interceptor> {
  /**
   * Module whose method receives the LocaleInterceptor and returns the Interceptor.
   */
  private final CoreModule module;

  private final Provider<LocaleInterceptor> localeInterceptorProvider;

  public CoreModule_LocaleInterceptor$core_impl_googleReleaseFactory(CoreModule module,
      Provider<LocaleInterceptor> localeInterceptorProvider) {
    this.module = module;
    this.localeInterceptorProvider = localeInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached, so each call repeats both the provider lookup and the module call.
    return localeInterceptor$core_impl_googleRelease(module, localeInterceptorProvider.get());
  }

  public static CoreModule_LocaleInterceptor$core_impl_googleReleaseFactory create(
      CoreModule module, Provider<LocaleInterceptor> localeInterceptorProvider) {
    return new CoreModule_LocaleInterceptor$core_impl_googleReleaseFactory(module, localeInterceptorProvider);
  }

  public static Interceptor localeInterceptor$core_impl_googleRelease(CoreModule instance,
      LocaleInterceptor localeInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.localeInterceptor$core_impl_googleRelease(localeInterceptor));
  }
}
