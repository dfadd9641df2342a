/*
 * Provides AutoSaveSettingsMapper instances through a single shared factory needing no inputs.
 */
package com.ixbevex.corestorageimpl.model.autosave;

import dagger.internal.Factory;

public final class AutoSaveSettingsMapper_Factory implements Factory<AutoSaveSettingsMapper> {
  @Override
  public AutoSaveSettingsMapper get() {
    return newInstance();
  }

  public static AutoSaveSettingsMapper_Factory create() {
    // With no fields to differ, one factory instance suffices; it is created lazily the first time
    // InstanceHolder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static AutoSaveSettingsMapper newInstance() {
    return new AutoSaveSettingsMapper();
  }

  private static final class InstanceHolder {
    private static final AutoSaveSettingsMapper_Factory INSTANCE = new AutoSaveSettingsMapper_Factory();
  }
}
