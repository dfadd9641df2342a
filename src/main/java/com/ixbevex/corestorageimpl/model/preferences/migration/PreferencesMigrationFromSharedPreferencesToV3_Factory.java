/*
 * Constructs PreferencesMigrationFromSharedPreferencesToV3 from an Android Context taken from the
 * held provider. The provider is queried only inside get(), once per call, so creating the factory
 * does not touch the Context.
 */
package com.ixbevex.corestorageimpl.model.preferences.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesMigrationFromSharedPreferencesToV3_Factory implements Factory<PreferencesMigrationFromSharedPreferencesToV3> {
  private final Provider<Context> contextProvider;

  public PreferencesMigrationFromSharedPreferencesToV3_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesMigrationFromSharedPreferencesToV3 get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesMigrationFromSharedPreferencesToV3_Factory create(
      Provider<Context> contextProvider) {
    return new PreferencesMigrationFromSharedPreferencesToV3_Factory(contextProvider);
  }

  /**
   * Used by get() and available to callers holding a Context, keeping one construction path.
   */
  public static PreferencesMigrationFromSharedPreferencesToV3 newInstance(Context context) {
    return new PreferencesMigrationFromSharedPreferencesToV3(context);
  }
}
