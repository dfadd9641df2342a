/*
 * Constructs PreferencesMigrationFromSharedPreferencesToV1 from an Android Context supplied by the
 * held provider. The Context is fetched lazily, once per get() call, so building or holding this
 * factory does not require a Context to exist yet.
 */
package com.ixbevex.corestorageimpl.model.preferences.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesMigrationFromSharedPreferencesToV1_Factory implements Factory<PreferencesMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  public PreferencesMigrationFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesMigrationFromSharedPreferencesToV1 get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider) {
    return new PreferencesMigrationFromSharedPreferencesToV1_Factory(contextProvider);
  }

  /**
   * Shared by get() and by callers that pass a Context directly, so both paths build the object
   * the same way.
   */
  public static PreferencesMigrationFromSharedPreferencesToV1 newInstance(Context context) {
    return new PreferencesMigrationFromSharedPreferencesToV1(context);
  }
}
