/*
 * Creates SessionModeMigrationFromSharedPreferencesToV1 objects whose only dependency is an
 * Android Context obtained from a provider. get() reads the provider on each call and forwards the
 * Context to newInstance, which calls the constructor. create simply wraps a provider in a new
 * factory.
 */
package com.ixbevex.corestorageimpl.model.sessionmode.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionModeMigrationFromSharedPreferencesToV1_Factory implements Factory<SessionModeMigrationFromSharedPreferencesToV1> {
  private final Provider<Context> contextProvider;

  public SessionModeMigrationFromSharedPreferencesToV1_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionModeMigrationFromSharedPreferencesToV1 get() {
    return newInstance(contextProvider.get());
  }

  public static SessionModeMigrationFromSharedPreferencesToV1_Factory create(
      Provider<Context> contextProvider) {
    return new SessionModeMigrationFromSharedPreferencesToV1_Factory(contextProvider);
  }

  public static SessionModeMigrationFromSharedPreferencesToV1 newInstance(Context context) {
    return new SessionModeMigrationFromSharedPreferencesToV1(context);
  }
}
