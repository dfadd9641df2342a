/*
 * Supplies SaveMediaItemListSerializer objects through Dagger's Factory interface. The factory
 * carries no state, so create() returns one shared instance and get() constructs a new serializer
 * on each call.
 */
package com.ixbevex.corestorageimpl.model.savemedia;

import dagger.internal.Factory;

public final class SaveMediaItemListSerializer_Factory implements Factory<SaveMediaItemListSerializer> {
  @Override
  public SaveMediaItemListSerializer get() {
    return newInstance();
  }

  public static SaveMediaItemListSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveMediaItemListSerializer newInstance() {
    return new SaveMediaItemListSerializer();
  }

  /**
   * First access from create() triggers this holder's one-time initialization, giving a single
   * lazily built factory.
   */
  private static final class InstanceHolder {
    private static final SaveMediaItemListSerializer_Factory INSTANCE = new SaveMediaItemListSerializer_Factory();
  }
}
