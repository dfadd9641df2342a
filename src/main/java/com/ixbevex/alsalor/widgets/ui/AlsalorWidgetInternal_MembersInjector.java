/*
 * Assigns a UiLocalizator to the uiLocalizator field of an AlsalorWidgetInternal. injectMembers
 * fetches it from the stored provider, and the static injectUiLocalizator accepts a ready value.
 */
package com.ixbevex.alsalor.widgets.ui;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlsalorWidgetInternal_MembersInjector implements MembersInjector<AlsalorWidgetInternal> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public AlsalorWidgetInternal_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<AlsalorWidgetInternal> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new AlsalorWidgetInternal_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(AlsalorWidgetInternal instance) {
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(AlsalorWidgetInternal instance,
      UiLocalizator uiLocalizator) {
    // This is a plain field write, so it replaces any earlier value, and the field must be
    // accessible from this package.
    instance.uiLocalizator = uiLocalizator;
  }
}
