/*
 * Supplies RecentWelleLorIdsSerializer objects through Dagger's Factory interface. With no
 * dependencies or state, create() hands out one shared factory and get() constructs a new
 * serializer on each call.
 */
package com.ixbevex.corestorageimpl.model.recentoperationareaids;

import dagger.internal.Factory;

public final class RecentWelleLorIdsSerializer_Factory implements Factory<RecentWelleLorIdsSerializer> {
  @Override
  public RecentWelleLorIdsSerializer get() {
    return newInstance();
  }

  public static RecentWelleLorIdsSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentWelleLorIdsSerializer newInstance() {
    return new RecentWelleLorIdsSerializer();
  }

  /**
   * The holder is initialized only when create() first touches it, so the factory is made once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final RecentWelleLorIdsSerializer_Factory INSTANCE = new RecentWelleLorIdsSerializer_Factory();
  }
}
