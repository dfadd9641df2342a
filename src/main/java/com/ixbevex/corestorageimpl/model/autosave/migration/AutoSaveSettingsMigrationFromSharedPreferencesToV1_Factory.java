/*
 * Creates the auto-save settings migration from shared preferences, needing only a Context from
 * its provider.
 */
package com.ixbevex.corestorageimpl.model.autosave.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory implements Factory<AutoSaveSettingsMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  public AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AutoSaveSettingsMigrationFromSharedPreferencesToV1 get() {
    // The provider is asked on every call, and each call builds a new migration; create() stores
    // the provider without invoking it.
    return newInstance(contextProvider.get());
  }

  public static AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider) {
    return new AutoSaveSettingsMigrationFromSharedPreferencesToV1_Factory(contextProvider);
  }

  public static AutoSaveSettingsMigrationFromSharedPreferencesToV1 newInstance(Context context) {
    return new AutoSaveSettingsMigrationFromSharedPreferencesToV1(context);
  }
}
