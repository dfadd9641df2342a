/*
 * Supplies CourierCheckoutReducer instances for Dagger. The reducer needs no dependencies, so one
 * shared factory serves every caller, and each get call builds a new reducer.
 */
package com.ixbevex.courier.presentation.checkout;

import dagger.internal.Factory;

public final class CourierCheckoutReducer_Factory implements Factory<CourierCheckoutReducer> {
  @Override
  public CourierCheckoutReducer get() {
    return newInstance();
  }

  public static CourierCheckoutReducer_Factory create() {
    // Always returns the same factory. The holder class is initialized on first access, and JVM
    // class initialization creates that single instance only once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static CourierCheckoutReducer newInstance() {
    return new CourierCheckoutReducer();
  }

  private static final class InstanceHolder {
    private static final CourierCheckoutReducer_Factory INSTANCE = new CourierCheckoutReducer_Factory();
  }
}
