/*
 * Fills the two injectable fields of the courier-order bottom sheet fragment. An instance holds
 * two Providers, and on injectMembers it pulls one value from each and hands it to the matching
 * static setter. Components that already hold the values can skip the Providers and call those
 * static setters directly, as the bottom sheet component does.
 */
package com.ixbevex.paynow.ui.courierorderbottomsheet;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.paynow.entity.CourierPaymentDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayNowCourierOrderBottomSheetDialogFragment_MembersInjector implements MembersInjector<PayNowCourierOrderBottomSheetDialogFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider;

  public PayNowCourierOrderBottomSheetDialogFragment_MembersInjector(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.courierPaymentDataStoreProvider = courierPaymentDataStoreProvider;
  }

  public static MembersInjector<PayNowCourierOrderBottomSheetDialogFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider) {
    return new PayNowCourierOrderBottomSheetDialogFragment_MembersInjector(uiLocalizatorProvider, courierPaymentDataStoreProvider);
  }

  @Override
  public void injectMembers(PayNowCourierOrderBottomSheetDialogFragment instance) {
    // Provider.get is called on every injection, so whether fragments share a localizator or a
    // store depends on how each Provider is scoped.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectCourierPaymentDataStore(instance, courierPaymentDataStoreProvider.get());
  }

  public static void injectUiLocalizator(PayNowCourierOrderBottomSheetDialogFragment instance,
      UiLocalizator uiLocalizator) {
    // Assigns the field directly, so the fragment field must stay non-private and in this package.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectCourierPaymentDataStore(
      PayNowCourierOrderBottomSheetDialogFragment instance,
      CourierPaymentDataStore courierPaymentDataStore) {
    instance.courierPaymentDataStore = courierPaymentDataStore;
  }
}
