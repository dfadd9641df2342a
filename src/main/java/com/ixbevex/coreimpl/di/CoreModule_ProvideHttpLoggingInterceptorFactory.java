/*
 * Supplies a NullableWrapper holding an HttpLoggingInterceptor by passing the current
 * AppEnvironment to CoreModule.provideHttpLoggingInterceptor. The CheckoutApi, GoogleGeoApi and
 * MobileConfigApi factories ask for this same wrapper type. Each get resolves the environment and
 * calls the module again.
 */
package com.ixbevex.coreimpl.di;

import com.ixbevex.core.model.utils.NullableWrapper;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class CoreModule_ProvideHttpLoggingInterceptorFactory implements Factory<NullableWrapper<HttpLoggingInterceptor>> {
  private final CoreModule module;

  private final Provider<AppEnvironment> environmentProvider;

  public CoreModule_ProvideHttpLoggingInterceptorFactory(CoreModule module,
      Provider<AppEnvironment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NullableWrapper<HttpLoggingInterceptor> get() {
    // The environment is resolved on every call, so the module decides the wrapper's contents from
    // the value current at that moment.
    return provideHttpLoggingInterceptor(module, environmentProvider.get());
  }

  public static CoreModule_ProvideHttpLoggingInterceptorFactory create(CoreModule module,
      Provider<AppEnvironment> environmentProvider) {
    return new CoreModule_ProvideHttpLoggingInterceptorFactory(module, environmentProvider);
  }

  public static NullableWrapper<HttpLoggingInterceptor> provideHttpLoggingInterceptor(
      CoreModule instance, AppEnvironment environment) {
    // Only the wrapper is checked for null. Whether it holds an interceptor is left to the module
    // and to the code that uses the wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor(environment));
  }
}
