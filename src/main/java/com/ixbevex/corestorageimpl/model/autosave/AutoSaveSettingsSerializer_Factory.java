/*
 * Provides AutoSaveSettingsSerializer instances through one shared factory that takes no
 * dependencies.
 */
package com.ixbevex.corestorageimpl.model.autosave;

import dagger.internal.Factory;

public final class AutoSaveSettingsSerializer_Factory implements Factory<AutoSaveSettingsSerializer> {
  @Override
  public AutoSaveSettingsSerializer get() {
    return newInstance();
  }

  public static AutoSaveSettingsSerializer_Factory create() {
    // Every call returns the same factory; the holder class defers creating it until first use and
    // the JVM initialises it only once.
    return InstanceHolder.INSTANCE;
  }

  public static AutoSaveSettingsSerializer newInstance() {
    return new AutoSaveSettingsSerializer();
  }

  private static final class InstanceHolder {
    private static final AutoSaveSettingsSerializer_Factory INSTANCE = new AutoSaveSettingsSerializer_Factory();
  }
}
