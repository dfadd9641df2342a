/*
 * Produces AuthTokensSerializer objects from a single shared, dependency-free factory instance.
 */
package com.ixbevex.corestorageimpl.model.authtokens;

import dagger.internal.Factory;

public final class AuthTokensSerializer_Factory implements Factory<AuthTokensSerializer> {
  @Override
  public AuthTokensSerializer get() {
    return newInstance();
  }

  public static AuthTokensSerializer_Factory create() {
    // Stateless, so one factory serves everyone; InstanceHolder is initialised on first access,
    // which the JVM makes thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokensSerializer newInstance() {
    return new AuthTokensSerializer();
  }

  private static final class InstanceHolder {
    private static final AuthTokensSerializer_Factory INSTANCE = new AuthTokensSerializer_Factory();
  }
}
