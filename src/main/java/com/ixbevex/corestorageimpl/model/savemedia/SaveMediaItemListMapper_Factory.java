/*
 * Supplies SaveMediaItemListMapper objects through Dagger's Factory interface. Having no fields,
 * the factory is shared through create(), while get() and newInstance build a new mapper every
 * call.
 */
package com.ixbevex.corestorageimpl.model.savemedia;

import dagger.internal.Factory;

public final class SaveMediaItemListMapper_Factory implements Factory<SaveMediaItemListMapper> {
  @Override
  public SaveMediaItemListMapper get() {
    return newInstance();
  }

  public static SaveMediaItemListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveMediaItemListMapper newInstance() {
    return new SaveMediaItemListMapper();
  }

  /**
   * Initialized by the JVM once, on first access from create(), so the shared factory is lazy.
   */
  private static final class InstanceHolder {
    private static final SaveMediaItemListMapper_Factory INSTANCE = new SaveMediaItemListMapper_Factory();
  }
}
