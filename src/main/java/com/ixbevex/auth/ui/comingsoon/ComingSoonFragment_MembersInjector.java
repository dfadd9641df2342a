/*
 * Fills a ComingSoonFragment's locationAllowedHelper field. injectMembers calls the provider's
 * get() once each time it runs, and the static injectLocationAllowedHelper serves callers that
 * already have the helper.
 */
package com.ixbevex.auth.ui.comingsoon;

import com.ixbevex.core.model.utils.LocationAllowedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComingSoonFragment_MembersInjector implements MembersInjector<ComingSoonFragment> {
  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  public ComingSoonFragment_MembersInjector(
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
  }

  public static MembersInjector<ComingSoonFragment> create(
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    return new ComingSoonFragment_MembersInjector(locationAllowedHelperProvider);
  }

  @Override
  public void injectMembers(ComingSoonFragment instance) {
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null helper is stored as is.
   */
  public static void injectLocationAllowedHelper(ComingSoonFragment instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }
}
