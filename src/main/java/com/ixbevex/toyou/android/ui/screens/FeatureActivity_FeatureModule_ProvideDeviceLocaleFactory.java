/*
 * Wraps FeatureActivity.FeatureModule.provideDeviceLocale as a Dagger Factory<Locale>. get reads a
 * LocaleManager from its provider on each call and lets the module derive the Locale from it, with
 * no caching.
 */
package com.ixbevex.toyou.android.ui.screens;

import com.ixbevex.core.model.data.locale.LocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class FeatureActivity_FeatureModule_ProvideDeviceLocaleFactory implements Factory<Locale> {
  private final FeatureActivity.FeatureModule module;

  private final Provider<LocaleManager> localeManagerProvider;

  public FeatureActivity_FeatureModule_ProvideDeviceLocaleFactory(
      FeatureActivity.FeatureModule module, Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public Locale get() {
    return provideDeviceLocale(module, localeManagerProvider.get());
  }

  public static FeatureActivity_FeatureModule_ProvideDeviceLocaleFactory create(
      FeatureActivity.FeatureModule module, Provider<LocaleManager> localeManagerProvider) {
    return new FeatureActivity_FeatureModule_ProvideDeviceLocaleFactory(module, localeManagerProvider);
  }

  /**
   * Called directly by DaggerFeatureActivity_FeatureComponent.getLocale with that component's own
   * module. It throws NullPointerException if the module yields a null Locale.
   */
  public static Locale provideDeviceLocale(FeatureActivity.FeatureModule instance,
      LocaleManager localeManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLocale(localeManager));
  }
}
