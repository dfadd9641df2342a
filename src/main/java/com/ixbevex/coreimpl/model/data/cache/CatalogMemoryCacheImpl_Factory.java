/*
 * Creates CatalogMemoryCacheImpl instances with its no-argument constructor. The factory has no
 * state, so one shared factory serves every create() call, while each get() still builds a new
 * cache.
 */
package com.ixbevex.coreimpl.model.data.cache;

import dagger.internal.Factory;

public final class CatalogMemoryCacheImpl_Factory implements Factory<CatalogMemoryCacheImpl> {
  @Override
  public CatalogMemoryCacheImpl get() {
    return newInstance();
  }

  public static CatalogMemoryCacheImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogMemoryCacheImpl newInstance() {
    return new CatalogMemoryCacheImpl();
  }

  /**
   * The nested holder class is initialized only on first use of INSTANCE, and the JVM makes that
   * initialization thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final CatalogMemoryCacheImpl_Factory INSTANCE = new CatalogMemoryCacheImpl_Factory();
  }
}
