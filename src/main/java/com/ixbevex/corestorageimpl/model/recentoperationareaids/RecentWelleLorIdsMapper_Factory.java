/*
 * Supplies RecentWelleLorIdsMapper objects through Dagger's Factory interface. The factory has no
 * fields, so create() returns one shared factory, while get() and newInstance produce a new mapper
 * per call.
 */
package com.ixbevex.corestorageimpl.model.recentoperationareaids;

import dagger.internal.Factory;

public final class RecentWelleLorIdsMapper_Factory implements Factory<RecentWelleLorIdsMapper> {
  @Override
  public RecentWelleLorIdsMapper get() {
    return newInstance();
  }

  public static RecentWelleLorIdsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentWelleLorIdsMapper newInstance() {
    return new RecentWelleLorIdsMapper();
  }

  /**
   * JVM class initialization runs once, on first access from create(), giving a single lazily
   * built factory.
   */
  private static final class InstanceHolder {
    private static final RecentWelleLorIdsMapper_Factory INSTANCE = new RecentWelleLorIdsMapper_Factory();
  }
}
