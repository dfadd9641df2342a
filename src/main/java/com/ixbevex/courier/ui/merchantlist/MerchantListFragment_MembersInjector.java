/*
 * Assigns a UiLocalizator and a LocationAllowedHelper to a MerchantListFragment's fields.
 * injectMembers asks each stored Provider for a value, localizer first, and passes it to the
 * matching static setter. The merchant-list component's inject path calls those setters directly
 * with values from its Dependencies instead of using providers.
 */
package com.ixbevex.courier.ui.merchantlist;

import com.ixbevex.core.model.utils.LocationAllowedHelper;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantListFragment_MembersInjector implements MembersInjector<MerchantListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<LocationAllowedHelper> locationAllowedHelperProvider;

  public MerchantListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.locationAllowedHelperProvider = locationAllowedHelperProvider;
  }

  public static MembersInjector<MerchantListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<LocationAllowedHelper> locationAllowedHelperProvider) {
    return new MerchantListFragment_MembersInjector(uiLocalizatorProvider, locationAllowedHelperProvider);
  }

  @Override
  public void injectMembers(MerchantListFragment instance) {
    // The providers are queried on every call, so injecting the same fragment twice replaces both
    // fields with whatever the providers return the second time.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectLocationAllowedHelper(instance, locationAllowedHelperProvider.get());
  }

  public static void injectUiLocalizator(MerchantListFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectLocationAllowedHelper(MerchantListFragment instance,
      LocationAllowedHelper locationAllowedHelper) {
    instance.locationAllowedHelper = locationAllowedHelper;
  }
}
