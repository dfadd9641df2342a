/*
 * Makes RouteInterceptor objects for Dagger from a SessionStorage provider. create stores the
 * provider, and get resolves it on each call before passing the result through newInstance.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors;

import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteInterceptor_Factory implements Factory<RouteInterceptor> {
  private final Provider<SessionStorage> sessionStorageProvider;

  public RouteInterceptor_Factory(Provider<SessionStorage> sessionStorageProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public RouteInterceptor get() {
    return newInstance(sessionStorageProvider.get());
  }

  public static RouteInterceptor_Factory create(Provider<SessionStorage> sessionStorageProvider) {
    return new RouteInterceptor_Factory(sessionStorageProvider);
  }

  /**
   * Takes a SessionStorage already in hand, so a caller holding one can build the interceptor
   * without a provider.
   */
  public static RouteInterceptor newInstance(SessionStorage sessionStorage) {
    return new RouteInterceptor(sessionStorage);
  }
}
