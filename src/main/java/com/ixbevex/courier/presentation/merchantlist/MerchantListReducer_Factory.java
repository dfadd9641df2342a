/*
 * Supplies MerchantListReducer objects, which take no dependencies. A single shared factory
 * returns a new reducer from every get.
 */
package com.ixbevex.courier.presentation.merchantlist;

import dagger.internal.Factory;

public final class MerchantListReducer_Factory implements Factory<MerchantListReducer> {
  @Override
  public MerchantListReducer get() {
    return newInstance();
  }

  public static MerchantListReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantListReducer newInstance() {
    return new MerchantListReducer();
  }

  /**
   * The JVM initializes this holder once, on first use by create, so the shared factory is built
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MerchantListReducer_Factory INSTANCE = new MerchantListReducer_Factory();
  }
}
