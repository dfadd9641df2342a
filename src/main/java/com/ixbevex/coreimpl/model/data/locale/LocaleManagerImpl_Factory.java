/*
 * Builds LocaleManagerImpl objects on demand for Dagger from three providers: an application
 * Context, a LocaleStorage and an RxJava Scheduler. create wraps the providers without reading
 * them. Each get call pulls one value from every provider and passes them through newInstance to
 * the constructor, so the values are read at build time, not at wiring time.
 */
package com.ixbevex.coreimpl.model.data.locale;

import android.content.Context;

import com.ixbevex.corestorage.model.locale.LocaleStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocaleManagerImpl_Factory implements Factory<LocaleManagerImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LocaleStorage> localeStorageProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public LocaleManagerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<LocaleStorage> localeStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localeStorageProvider = localeStorageProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  /**
   * Every call builds a new LocaleManagerImpl. The providers are read left to right, context
   * first, so a throwing provider stops the later ones from being asked.
   */
  @Override
  public LocaleManagerImpl get() {
    return newInstance(applicationContextProvider.get(), localeStorageProvider.get(), resultSchedulerProvider.get());
  }

  public static LocaleManagerImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LocaleStorage> localeStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new LocaleManagerImpl_Factory(applicationContextProvider, localeStorageProvider, resultSchedulerProvider);
  }

  public static LocaleManagerImpl newInstance(Context applicationContext,
      LocaleStorage localeStorage, Scheduler resultScheduler) {
    return new LocaleManagerImpl(applicationContext, localeStorage, resultScheduler);
  }
}
