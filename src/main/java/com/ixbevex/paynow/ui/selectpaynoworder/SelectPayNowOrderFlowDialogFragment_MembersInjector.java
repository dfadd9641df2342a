/*
 * Fills the dialog fragment's selected-payment holder and UiLocalizator fields. injectMembers
 * pulls both values from its providers on each call. The component skips this path and calls the
 * static setters directly with its own cached values. The setters assign the fragment's fields
 * directly, so those fields must stay non-private and visible within this package.
 */
package com.ixbevex.paynow.ui.selectpaynoworder;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.paynow.entity.SelectedPayment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectPayNowOrderFlowDialogFragment_MembersInjector implements MembersInjector<SelectPayNowOrderFlowDialogFragment> {
  private final Provider<ObservableValue<SelectedPayment>> selectedPaymentObservableValueProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  // Keeps providers rather than values, so nothing is resolved until injectMembers runs.
  public SelectPayNowOrderFlowDialogFragment_MembersInjector(
      Provider<ObservableValue<SelectedPayment>> selectedPaymentObservableValueProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.selectedPaymentObservableValueProvider = selectedPaymentObservableValueProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  public static MembersInjector<SelectPayNowOrderFlowDialogFragment> create(
      Provider<ObservableValue<SelectedPayment>> selectedPaymentObservableValueProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new SelectPayNowOrderFlowDialogFragment_MembersInjector(selectedPaymentObservableValueProvider, uiLocalizatorProvider);
  }

  @Override
  public void injectMembers(SelectPayNowOrderFlowDialogFragment instance) {
    // Each call fetches fresh values from the providers; injecting the same fragment twice gets
    // the same objects only if those providers cache.
    injectSelectedPaymentObservableValue(instance, selectedPaymentObservableValueProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
  }

  public static void injectSelectedPaymentObservableValue(
      SelectPayNowOrderFlowDialogFragment instance,
      ObservableValue<SelectedPayment> selectedPaymentObservableValue) {
    // Plain field write with no null check, so whatever the caller passes, including null, lands
    // on the fragment.
    instance.selectedPaymentObservableValue = selectedPaymentObservableValue;
  }

  public static void injectUiLocalizator(SelectPayNowOrderFlowDialogFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }
}
