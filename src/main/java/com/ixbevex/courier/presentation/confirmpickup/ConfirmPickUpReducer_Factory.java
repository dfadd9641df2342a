/*
 * Supplies ConfirmPickUpReducer objects, which take no dependencies. A single shared factory hands
 * out a new reducer on every get.
 */
package com.ixbevex.courier.presentation.confirmpickup;

import dagger.internal.Factory;

public final class ConfirmPickUpReducer_Factory implements Factory<ConfirmPickUpReducer> {
  @Override
  public ConfirmPickUpReducer get() {
    return newInstance();
  }

  public static ConfirmPickUpReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmPickUpReducer newInstance() {
    return new ConfirmPickUpReducer();
  }

  /**
   * The JVM initializes this holder class once, on first access from create, so the shared factory
   * is built lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ConfirmPickUpReducer_Factory INSTANCE = new ConfirmPickUpReducer_Factory();
  }
}
