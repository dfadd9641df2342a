/*
 * Sets the fragment's uiLocalizator field in one of two ways: from a Provider held by an instance,
 * or directly through the static injectUiLocalizator, which the component calls with a value it
 * has already null-checked.
 */
package com.ixbevex.chat.ui.damageditems.picker;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DamagedNormeLixFragment_MembersInjector implements MembersInjector<DamagedNormeLixFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public DamagedNormeLixFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<DamagedNormeLixFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new DamagedNormeLixFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(DamagedNormeLixFragment instance) {
    // The provider is asked on every injection, so whether fragments share one localizator depends
    // on that provider.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(DamagedNormeLixFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
