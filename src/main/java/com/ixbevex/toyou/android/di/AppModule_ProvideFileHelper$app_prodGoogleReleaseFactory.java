/*
 * Builds a FileHelper from a Context, a String authority, an AppEnvironment and a
 * SchedulerProvider. get() reads each provider once, in that order, and passes the values with the
 * stored AppModule to the static method, which delegates to the module and rejects a null result.
 * The factory keeps no FileHelper between calls.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFileHelper$app_prodGoogleReleaseFactory implements Factory<FileHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Typed only as String, so nothing in this class checks which string arrives; whatever binding
   * supplies it is passed to the module as the authority.
   */
  private final Provider<String> authorityProvider;

  private final Provider<AppEnvironment> environmentProvider;

  /**
   * This field holds a Provider of SchedulerProvider; schedulerProvider.get() yields the
   * SchedulerProvider object, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public AppModule_ProvideFileHelper$app_prodGoogleReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<String> authorityProvider,
      Provider<AppEnvironment> environmentProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorityProvider = authorityProvider;
    this.environmentProvider = environmentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FileHelper get() {
    // Arguments are evaluated left to right: context, authority, environment, then scheduler
    // provider, each fetched once per call.
    return provideFileHelper$app_prodGoogleRelease(module, contextProvider.get(), authorityProvider.get(), environmentProvider.get(), schedulerProvider.get());
  }

  public static AppModule_ProvideFileHelper$app_prodGoogleReleaseFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<String> authorityProvider,
      Provider<AppEnvironment> environmentProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AppModule_ProvideFileHelper$app_prodGoogleReleaseFactory(module, contextProvider, authorityProvider, environmentProvider, schedulerProvider);
  }

  public static FileHelper provideFileHelper$app_prodGoogleRelease(AppModule instance,
      Context context, String authority, AppEnvironment environment,
      SchedulerProvider schedulerProvider) {
    // The order of the four arguments must match the module method's parameters; a null FileHelper
    // from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileHelper$app_prodGoogleRelease(context, authority, environment, schedulerProvider));
  }
}
