/*
 * Dagger factory for a provider class whose constructor takes no arguments. create() returns one
 * shared factory held in a nested holder class. Both get() and newInstance() build a new provider
 * object on every call.
 */
package com.ixbevex.toyou.android.utils;

import dagger.internal.Factory;

/**
 * A {@link Factory} to create instances of {@link LormeRixActivityProvider}.
 */
@SuppressWarnings({
    "Guava",
    "nullness"
})
public final class LormeRixActivityProvider_Factory implements Factory<LormeRixActivityProvider> {
  @Override
  public LormeRixActivityProvider get() {
    return newInstance();
  }

  public static LormeRixActivityProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LormeRixActivityProvider newInstance() {
    return new LormeRixActivityProvider();
  }

  private static final class InstanceHolder {
    private static final LormeRixActivityProvider_Factory INSTANCE = new LormeRixActivityProvider_Factory();
  }
}
