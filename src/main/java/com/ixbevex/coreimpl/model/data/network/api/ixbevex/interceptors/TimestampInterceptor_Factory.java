/*
 * Supplies dependency-free TimestampInterceptor objects for Dagger through one shared factory, and
 * each get builds a new interceptor.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import dagger.internal.Factory;

public final class TimestampInterceptor_Factory implements Factory<TimestampInterceptor> {
  @Override
  public TimestampInterceptor get() {
    return newInstance();
  }

  public static TimestampInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimestampInterceptor newInstance() {
    return new TimestampInterceptor();
  }

  /**
   * The shared factory is created only when create first touches this holder, and JVM class
   * initialization runs that once.
   */
  private static final class InstanceHolder {
    private static final TimestampInterceptor_Factory INSTANCE = new TimestampInterceptor_Factory();
  }
}
