/*
 * Builds a ContextManager for Dagger from an Android Context and a LocaleManager. The context
 * provider is named as the application context, and both values are resolved only when get() is
 * called.
 */
package com.ixbevex.coreui.ui;

import android.content.Context;

import com.ixbevex.core.model.data.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextManager_Factory implements Factory<ContextManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ContextManager_Factory(Provider<Context> applicationContextProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ContextManager get() {
    // The context is resolved before the locale manager on each call, and the two are passed to
    // newInstance in that order.
    return newInstance(applicationContextProvider.get(), localeManagerProvider.get());
  }

  public static ContextManager_Factory create(Provider<Context> applicationContextProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ContextManager_Factory(applicationContextProvider, localeManagerProvider);
  }

  public static ContextManager newInstance(Context applicationContext,
      LocaleManager localeManager) {
    return new ContextManager(applicationContext, localeManager);
  }
}
