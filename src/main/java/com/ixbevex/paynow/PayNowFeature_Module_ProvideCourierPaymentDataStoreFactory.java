/*
 * Exposes the feature module's courier-store method as a Factory; each get() calls the module
 * through the static method, which rejects a null result.
 */
package com.ixbevex.paynow;

import com.ixbevex.paynow.entity.CourierPaymentDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayNowFeature_Module_ProvideCourierPaymentDataStoreFactory implements Factory<CourierPaymentDataStore> {
  private final PayNowFeature.Module module;

  public PayNowFeature_Module_ProvideCourierPaymentDataStoreFactory(PayNowFeature.Module module) {
    this.module = module;
  }

  @Override
  public CourierPaymentDataStore get() {
    // Not memoized here; the component wraps this factory in DoubleCheck to get a single store.
    return provideCourierPaymentDataStore(module);
  }

  public static PayNowFeature_Module_ProvideCourierPaymentDataStoreFactory create(PayNowFeature.Module module) {
    return new PayNowFeature_Module_ProvideCourierPaymentDataStoreFactory(module);
  }

  public static CourierPaymentDataStore provideCourierPaymentDataStore(PayNowFeature.Module instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCourierPaymentDataStore());
  }
}
