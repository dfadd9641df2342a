/*
 * Assigns a LocationAllowedHelper to a ConfirmPickUpFragment's field. injectMembers asks the
 * stored Provider for a value on each call and passes it to the static setter, which other code
 * can also call directly with a helper it already holds.
 */
package com.ixbevex.courier.ui.confirmpickup;

import com.ixbevex.core.model.utils.LocationAllowedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPickUpFragment_MembersInjector implements MembersInjector<ConfirmPickUpFragment> {
  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  public ConfirmPickUpFragment_MembersInjector(
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
  }

  public static MembersInjector<ConfirmPickUpFragment> create(
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    return new ConfirmPickUpFragment_MembersInjector(locationAllowedHelperProvider);
  }

  @Override
  public void injectMembers(ConfirmPickUpFragment instance) {
    // get() runs at every injection, so whether fragments share one helper or each get a new one
    // depends on the provider behind this field.
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
  }

  public static void injectLocationAllowedHelper(ConfirmPickUpFragment instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }
}
