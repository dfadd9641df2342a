/*
 * Hands out new AuthTokensMapper objects through one shared factory that has no dependencies.
 */
package com.ixbevex.corestorageimpl.model.authtokens;

import dagger.internal.Factory;

public final class AuthTokensMapper_Factory implements Factory<AuthTokensMapper> {
  @Override
  public AuthTokensMapper get() {
    return newInstance();
  }

  public static AuthTokensMapper_Factory create() {
    // The factory has no state, so every create() returns the same holder instance, initialised
    // lazily by the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokensMapper newInstance() {
    return new AuthTokensMapper();
  }

  private static final class InstanceHolder {
    private static final AuthTokensMapper_Factory INSTANCE = new AuthTokensMapper_Factory();
  }
}
