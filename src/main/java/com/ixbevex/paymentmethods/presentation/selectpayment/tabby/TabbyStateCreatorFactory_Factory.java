/*
 * Supplies TabbyStateCreatorFactory objects to Dagger. It needs no dependencies, so the factory
 * holds no state, and each get() constructs a new TabbyStateCreatorFactory.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.tabby;

import dagger.internal.Factory;

public final class TabbyStateCreatorFactory_Factory implements Factory<TabbyStateCreatorFactory> {
  @Override
  public TabbyStateCreatorFactory get() {
    return newInstance();
  }

  public static TabbyStateCreatorFactory_Factory create() {
    // Every call returns the same holder-held factory, which is created on first use by JVM class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static TabbyStateCreatorFactory newInstance() {
    return new TabbyStateCreatorFactory();
  }

  private static final class InstanceHolder {
    private static final TabbyStateCreatorFactory_Factory INSTANCE = new TabbyStateCreatorFactory_Factory();
  }
}
