/*
 * Assembles a ChatEnvironment from mobile services, a locale manager and two strings. get() pulls
 * one value from each of the four providers and passes them, with the stored AppModule, to the
 * static method, which delegates to the module and rejects a null result. The providers are
 * consulted only when get() runs, never during construction.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.chat.ui.util.ChatEnvironment;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.universalcore.entity.service.MobileServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatEnvironment$app_prodGoogleReleaseFactory implements Factory<ChatEnvironment> {
  private final AppModule module;

  private final Provider<MobileServices> mobileServicesProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * This and googleGeoUrlProvider share the type Provider of String, so they are told apart only
   * by position; swapping them in the constructor or create() still compiles but hands the key and
   * the URL to the wrong parameters.
   */
  private final Provider<String> googleApiKeyProvider;

  private final Provider<String> googleGeoUrlProvider;

  public AppModule_ProvideChatEnvironment$app_prodGoogleReleaseFactory(AppModule module,
      Provider<MobileServices> mobileServicesProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<String> googleApiKeyProvider,
      Provider<String> googleGeoUrlProvider) {
    this.module = module;
    this.mobileServicesProvider = mobileServicesProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.googleApiKeyProvider = googleApiKeyProvider;
    this.googleGeoUrlProvider = googleGeoUrlProvider;
  }

  @Override
  public ChatEnvironment get() {
    // Java evaluates arguments left to right, so the providers are queried once each per call in
    // the order mobile services, locale manager, API key, geo URL.
    return provideChatEnvironment$app_prodGoogleRelease(module, mobileServicesProvider.get(), localeManagerProvider.get(), googleApiKeyProvider.get(), googleGeoUrlProvider.get());
  }

  public static AppModule_ProvideChatEnvironment$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<MobileServices> mobileServicesProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<String> googleApiKeyProvider,
      Provider<String> googleGeoUrlProvider) {
    return new AppModule_ProvideChatEnvironment$app_prodGoogleReleaseFactory(module, mobileServicesProvider, localeManagerProvider, googleApiKeyProvider, googleGeoUrlProvider);
  }

  /**
   * Callers that already hold all four values can use this directly and skip the providers; the
   * parameter order must match the module method's, since both strings have the same type.
   */
  public static ChatEnvironment provideChatEnvironment$app_prodGoogleRelease(AppModule instance,
      MobileServices mobileServices, LocaleManager localeManager, String googleApiKey,
      String googleGeoUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatEnvironment$app_prodGoogleRelease(mobileServices, localeManager, googleApiKey, googleGeoUrl));
  }
}
