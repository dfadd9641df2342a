/*
 * Dagger factory that builds a UiLocalizator. It takes a ContextManager and a LocaleManager from
 * their providers and hands both to CoreUiModule.provideUiLocalizator. The static create and
 * provideUiLocalizator methods let a component build the factory, or call the module directly
 * without a factory instance.
 */
package com.ixbevex.coreui.di;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.ui.ContextManager;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreUiModule_ProvideUiLocalizatorFactory implements Factory<UiLocalizator> {
  private final CoreUiModule module;

  private final Provider<ContextManager> contextHolderProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public CoreUiModule_ProvideUiLocalizatorFactory(CoreUiModule module,
      Provider<ContextManager> contextHolderProvider, Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public UiLocalizator get() {
    // The context provider is queried before the locale provider, and both are queried again on
    // every get().
    return provideUiLocalizator(module, contextHolderProvider.get(), localeManagerProvider.get());
  }

  public static CoreUiModule_ProvideUiLocalizatorFactory create(CoreUiModule module,
      Provider<ContextManager> contextHolderProvider, Provider<LocaleManager> localeManagerProvider) {
    return new CoreUiModule_ProvideUiLocalizatorFactory(module, contextHolderProvider, localeManagerProvider);
  }

  public static UiLocalizator provideUiLocalizator(CoreUiModule module,
      ContextManager contextHolder, LocaleManager localeManager) {
    // A null from the module method ends in a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(module.provideUiLocalizator(contextHolder, localeManager));
  }
}
