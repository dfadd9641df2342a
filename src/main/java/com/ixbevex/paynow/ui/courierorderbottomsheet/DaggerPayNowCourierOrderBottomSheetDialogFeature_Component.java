/*
 * Builds the injection graph for the courier-order bottom sheet. Callers get a Factory through
 * factory(), pass a Dependencies object to create, and then call inject on each fragment instance.
 * The component holds only that Dependencies object. On every inject call it asks that object for
 * a UiLocalizator and a CourierPaymentDataStore and writes them straight into the fragment's
 * fields through the static helpers of its MembersInjector.
 */
package com.ixbevex.paynow.ui.courierorderbottomsheet;

import dagger.internal.Preconditions;

public final class DaggerPayNowCourierOrderBottomSheetDialogFeature_Component extends PayNowCourierOrderBottomSheetDialogFeature.Component {
  private final PayNowCourierOrderBottomSheetDialogFeature.Dependencies dependencies;

  private final DaggerPayNowCourierOrderBottomSheetDialogFeature_Component component = this;

  private DaggerPayNowCourierOrderBottomSheetDialogFeature_Component(PayNowCourierOrderBottomSheetDialogFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static PayNowCourierOrderBottomSheetDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(PayNowCourierOrderBottomSheetDialogFragment payNowCourierOrderBottomSheetDialogFragment) {
    injectPayNowCourierOrderBottomSheetDialogFragment(payNowCourierOrderBottomSheetDialogFragment);
  }

  private PayNowCourierOrderBottomSheetDialogFragment injectPayNowCourierOrderBottomSheetDialogFragment(PayNowCourierOrderBottomSheetDialogFragment instance) {
    // Each getter is called again for every injection. A null from either getter makes
    // checkNotNullFromComponent throw, so if only the store getter returns null, the localizator
    // field has already been written.
    PayNowCourierOrderBottomSheetDialogFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    PayNowCourierOrderBottomSheetDialogFragment_MembersInjector.injectCourierPaymentDataStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getCourierPaymentDataStore()));
    return instance;
  }

  private static final class Factory implements PayNowCourierOrderBottomSheetDialogFeature.Component.Factory {
    @Override
    public PayNowCourierOrderBottomSheetDialogFeature.Component create(PayNowCourierOrderBottomSheetDialogFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerPayNowCourierOrderBottomSheetDialogFeature_Component(dependencies);
    }
  }
}
