/*
 * Fills the uiLocalizator field of an AlsalorBarBottomSheetDialog. injectMembers takes the value
 * from the stored Provider, while the static injectUiLocalizator takes a ready value, so a
 * component that already holds one can call it directly.
 */
package com.ixbevex.alsalor.ui;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlsalorBarBottomSheetDialog_MembersInjector implements MembersInjector<AlsalorBarBottomSheetDialog> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public AlsalorBarBottomSheetDialog_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<AlsalorBarBottomSheetDialog> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new AlsalorBarBottomSheetDialog_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(AlsalorBarBottomSheetDialog instance) {
    // The provider is asked for a value on every injection, not when the injector is built.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(AlsalorBarBottomSheetDialog instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
