/*
 * Supplies the device java.util.Locale to Dagger by passing a LocaleManager to
 * MainActivityModule.provideDeviceLocale, with a non-null check on the result.
 */
package com.ixbevex.toyou.android.ui;

import com.ixbevex.core.model.data.locale.LocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class MainActivityModule_ProvideDeviceLocaleFactory implements Factory<Locale> {
  private final MainActivityModule module;

  private final Provider<LocaleManager> localeManagerProvider;

  public MainActivityModule_ProvideDeviceLocaleFactory(MainActivityModule module,
      Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public Locale get() {
    // Each call re-reads the LocaleManager provider and asks the module again, so this factory
    // does not fix the locale at construction.
    return provideDeviceLocale(module, localeManagerProvider.get());
  }

  public static MainActivityModule_ProvideDeviceLocaleFactory create(MainActivityModule module,
      Provider<LocaleManager> localeManagerProvider) {
    return new MainActivityModule_ProvideDeviceLocaleFactory(module, localeManagerProvider);
  }

  public static Locale provideDeviceLocale(MainActivityModule instance,
      LocaleManager localeManager) {
    // Throws NullPointerException if the module yields a null Locale.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLocale(localeManager));
  }
}
