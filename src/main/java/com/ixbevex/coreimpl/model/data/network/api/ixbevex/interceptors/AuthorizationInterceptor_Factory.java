/*
 * Produces AuthorizationInterceptor instances for Dagger by pairing a TokenRefresher with a
 * SessionStorage. create and the constructor only keep the providers. The dependencies are fetched
 * in get, token refresher first, and passed on through newInstance.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import com.ixbevex.core.model.data.token.TokenRefresher;
import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider<TokenRefresher> tokenRefresherProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  public AuthorizationInterceptor_Factory(Provider<TokenRefresher> tokenRefresherProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  /**
   * Returns a fresh interceptor on every call. Whether the refresher and storage are shared
   * between instances depends only on what the providers return, not on this class.
   */
  @Override
  public AuthorizationInterceptor get() {
    return newInstance(tokenRefresherProvider.get(), sessionStorageProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<SessionStorage> sessionStorageProvider) {
    return new AuthorizationInterceptor_Factory(tokenRefresherProvider, sessionStorageProvider);
  }

  public static AuthorizationInterceptor newInstance(TokenRefresher tokenRefresher,
      SessionStorage sessionStorage) {
    return new AuthorizationInterceptor(tokenRefresher, sessionStorage);
  }
}
