/*
 * Sets the UiLocalizator field of a TabbyInfoFragment. The value comes either from the held
 * provider in injectMembers or straight from the static injectUiLocalizator, which the info
 * component calls with a value it has already null-checked.
 */
package com.ixbevex.paymenttabby.ui.info;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabbyInfoFragment_MembersInjector implements MembersInjector<TabbyInfoFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public TabbyInfoFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<TabbyInfoFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new TabbyInfoFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(TabbyInfoFragment instance) {
    // The provider is read on every call, and no value is kept here.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(TabbyInfoFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
