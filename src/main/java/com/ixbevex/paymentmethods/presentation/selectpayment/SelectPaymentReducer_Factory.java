/*
 * Supplies SelectPaymentReducer objects. The reducer takes no dependencies, so one stateless
 * factory is shared, while each get() returns a new reducer.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment;

import dagger.internal.Factory;

public final class SelectPaymentReducer_Factory implements Factory<SelectPaymentReducer> {
  @Override
  public SelectPaymentReducer get() {
    return newInstance();
  }

  public static SelectPaymentReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectPaymentReducer newInstance() {
    return new SelectPaymentReducer();
  }

  /**
   * Loaded only on the first create(), so JVM class initialization builds INSTANCE lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final SelectPaymentReducer_Factory INSTANCE = new SelectPaymentReducer_Factory();
  }
}
