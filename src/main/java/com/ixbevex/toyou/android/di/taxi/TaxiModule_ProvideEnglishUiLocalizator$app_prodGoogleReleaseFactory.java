/*
 * Supplies a UiLocalizator as a Dagger Factory. get reads a Context from its provider and passes
 * it, with the TaxiModule, to the static method. That method calls the module's
 * provideEnglishUiLocalizator$app_prodGoogleRelease and rejects a null result.
 */
package com.ixbevex.toyou.android.di.taxi;

import android.content.Context;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory implements Factory<UiLocalizator> {
  private final TaxiModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Context provider is only stored here and is first read in get, so building the factory
   * needs no Context.
   */
  public TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory(TaxiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UiLocalizator get() {
    return provideEnglishUiLocalizator$app_prodGoogleRelease(module, contextProvider.get());
  }

  public static TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory create(
      TaxiModule module, Provider<Context> contextProvider) {
    return new TaxiModule_ProvideEnglishUiLocalizator$app_prodGoogleReleaseFactory(module, contextProvider);
  }

  public static UiLocalizator provideEnglishUiLocalizator$app_prodGoogleRelease(TaxiModule instance,
      Context context) {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEnglishUiLocalizator$app_prodGoogleRelease(context));
  }
}
