/*
 * Fills the injectable fields of a PayNowFragment that already exists rather than constructing
 * one. injectMembers resolves each provider once and assigns the selected-payment value, the
 * courier payment store and the coordinator, in that order. Each static inject method writes one
 * field and can be called on its own. These methods write the fields directly, so the fields must
 * stay non-private to be reachable from this class in the same package.
 */
package com.ixbevex.paynow.ui;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.paynow.PayNowFeature;
import com.ixbevex.paynow.entity.CourierPaymentDataStore;
import com.ixbevex.paynow.entity.SelectedPayment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayNowFragment_MembersInjector implements MembersInjector<PayNowFragment> {
  /**
   * The fragment gets the ObservableValue wrapper, whereas both presenter factories take a plain
   * Observable of SelectedPayment.
   */
  private final Provider<ObservableValue<SelectedPayment>> selectedPaymentObservableValueProvider;

  private final Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider;

  private final Provider<FeatureCoordinator<PayNowFeature.Action>> coordinatorProvider;

  public PayNowFragment_MembersInjector(
      Provider<ObservableValue<SelectedPayment>> selectedPaymentObservableValueProvider,
      Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider,
      Provider<FeatureCoordinator<PayNowFeature.Action>> coordinatorProvider) {
    this.selectedPaymentObservableValueProvider = selectedPaymentObservableValueProvider;
    this.courierPaymentDataStoreProvider = courierPaymentDataStoreProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * The result is typed as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<PayNowFragment> create(
      Provider<ObservableValue<SelectedPayment>> selectedPaymentObservableValueProvider,
      Provider<CourierPaymentDataStore> courierPaymentDataStoreProvider,
      Provider<FeatureCoordinator<PayNowFeature.Action>> coordinatorProvider) {
    return new PayNowFragment_MembersInjector(
        selectedPaymentObservableValueProvider, courierPaymentDataStoreProvider, coordinatorProvider);
  }

  @Override
  public void injectMembers(PayNowFragment instance) {
    // Fields are set one at a time. If a later provider throws, the fields already assigned stay
    // set and the rest remain as they were.
    injectSelectedPaymentObservableValue(instance, selectedPaymentObservableValueProvider.get());
    injectCourierPaymentDataStore(instance, courierPaymentDataStoreProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectSelectedPaymentObservableValue(
      PayNowFragment instance,
      ObservableValue<SelectedPayment> selectedPaymentObservableValue) {
    // This is a plain overwrite, so calling injectMembers again replaces any value injected
    // earlier.
    instance.selectedPaymentObservableValue = selectedPaymentObservableValue;
  }

  public static void injectCourierPaymentDataStore(
      PayNowFragment instance, CourierPaymentDataStore courierPaymentDataStore) {
    instance.courierPaymentDataStore = courierPaymentDataStore;
  }

  public static void injectCoordinator(
      PayNowFragment instance, FeatureCoordinator<PayNowFeature.Action> coordinator) {
    // The fragment keeps whatever coordinator the provider returned; no copy or check is made
    // here.
    instance.coordinator = coordinator;
  }
}
