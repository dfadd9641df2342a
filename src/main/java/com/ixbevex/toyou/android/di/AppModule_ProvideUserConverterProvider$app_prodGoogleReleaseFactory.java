/*
 * Provides UserConverterProvider, built from a ContactInteractor by
 * AppModule.provideUserConverterProvider$app_prodGoogleRelease. get() resolves the interactor and
 * delegates to the static helper. create() and the constructor only store the module and provider,
 * so no contact code runs until the first get().
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.chat.coreui.model.data.UserConverterProvider;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserConverterProvider$app_prodGoogleReleaseFactory implements Factory<UserConverterProvider> {
  private final AppModule module;

  private final Provider<ContactInteractor> contactInteractorProvider;

  public AppModule_ProvideUserConverterProvider$app_prodGoogleReleaseFactory(AppModule module,
      Provider<ContactInteractor> contactInteractorProvider) {
    this.module = module;
    this.contactInteractorProvider = contactInteractorProvider;
  }

  @Override
  public UserConverterProvider get() {
    // Looks up the ContactInteractor afresh on each call; the factory keeps no copy of the
    // interactor or of the result.
    return provideUserConverterProvider$app_prodGoogleRelease(module, contactInteractorProvider.get());
  }

  public static AppModule_ProvideUserConverterProvider$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<ContactInteractor> contactInteractorProvider) {
    return new AppModule_ProvideUserConverterProvider$app_prodGoogleReleaseFactory(module, contactInteractorProvider);
  }

  public static UserConverterProvider provideUserConverterProvider$app_prodGoogleRelease(
      AppModule instance, ContactInteractor contactInteractor) {
    // A null from the module fails fast here with NullPointerException and never reaches the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideUserConverterProvider$app_prodGoogleRelease(contactInteractor));
  }
}
