/*
 * Supplies WalletVisibilityCalculator objects to Dagger. It takes no dependencies, so one
 * stateless factory is shared, and each get() creates a new calculator.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet;

import dagger.internal.Factory;

public final class WalletVisibilityCalculator_Factory implements Factory<WalletVisibilityCalculator> {
  @Override
  public WalletVisibilityCalculator get() {
    return newInstance();
  }

  public static WalletVisibilityCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletVisibilityCalculator newInstance() {
    return new WalletVisibilityCalculator();
  }

  /**
   * Initialized only when create() first touches it, so INSTANCE is built lazily, once, and
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final WalletVisibilityCalculator_Factory INSTANCE = new WalletVisibilityCalculator_Factory();
  }
}
