/*
 * Sets a PreferredDriversFragment's localizer field, either from a Provider in injectMembers or
 * from a supplied value through the static setter.
 */
package com.ixbevex.more.ui.preferreddrivers;

import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferredDriversFragment_MembersInjector implements MembersInjector<PreferredDriversFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public PreferredDriversFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<PreferredDriversFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new PreferredDriversFragment_MembersInjector(uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(PreferredDriversFragment instance) {
    // The provider is asked on every injection, so repeated calls may assign different instances.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectUiLocalizator(PreferredDriversFragment instance,
      UiLocalizator uiLocalizator) {
    // Direct field write with no null check, so the field must be accessible from this package.
    instance.uiLocalizator = uiLocalizator;
  }
}
