/*
 * Supplies an Android Geocoder from a ContextHolder and a LocaleManager through
 * CoreModule.provideGeocoder. get resolves the context holder first and the locale manager second,
 * then calls the static provide method. That method throws if the module returns null.
 */
package com.ixbevex.coreimpl.di;

import android.location.Geocoder;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final CoreModule module;

  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public CoreModule_ProvideGeocoderFactory(CoreModule module,
      Provider<ContextHolder> contextHolderProvider, Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public Geocoder get() {
    // Both Providers are asked again on every call, so nothing resolved by an earlier get is
    // reused by this factory.
    return provideGeocoder(module, contextHolderProvider.get(), localeManagerProvider.get());
  }

  public static CoreModule_ProvideGeocoderFactory create(CoreModule module,
      Provider<ContextHolder> contextHolderProvider, Provider<LocaleManager> localeManagerProvider) {
    return new CoreModule_ProvideGeocoderFactory(module, contextHolderProvider, localeManagerProvider);
  }

  /**
   * The argument order matches the module method: context holder, then locale manager.
   */
  public static Geocoder provideGeocoder(CoreModule instance, ContextHolder contextHolder,
      LocaleManager localeManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(contextHolder, localeManager));
  }
}
