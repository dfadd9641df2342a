/*
 * Sets the fragment's uiLocalizator field in one of two ways: from a stored provider via
 * injectMembers, or directly through the static injectUiLocalizator, which
 * DaggerEnterAuthCodeFeature_Component calls with a null-checked value.
 */
package com.ixbevex.authcode.ui.authcode;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EnterAuthCodeFragment_MembersInjector implements MembersInjector<EnterAuthCodeFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public EnterAuthCodeFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<EnterAuthCodeFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new EnterAuthCodeFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(EnterAuthCodeFragment instance) {
    // The provider is queried on each injection, so separate calls may receive different
    // instances.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(EnterAuthCodeFragment instance,
      UiLocalizator uiLocalizator) {
    // Writes the field directly, which requires it to be accessible from this package. The value
    // is not null-checked here.
    instance.uiLocalizator = uiLocalizator;
  }
}
