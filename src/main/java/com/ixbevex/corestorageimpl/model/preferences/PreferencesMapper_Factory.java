/*
 * Supplies PreferencesMapper objects through Dagger's Factory interface; with no dependencies and
 * no state, create() returns one shared factory while get() builds a new mapper each call.
 */
package com.ixbevex.corestorageimpl.model.preferences;

import dagger.internal.Factory;

public final class PreferencesMapper_Factory implements Factory<PreferencesMapper> {
  @Override
  public PreferencesMapper get() {
    return newInstance();
  }

  public static PreferencesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesMapper newInstance() {
    return new PreferencesMapper();
  }

  /**
   * The JVM initializes this holder only on first use, so the shared factory is created once and
   * lazily, even under concurrent calls to create().
   */
  private static final class InstanceHolder {
    private static final PreferencesMapper_Factory INSTANCE = new PreferencesMapper_Factory();
  }
}
