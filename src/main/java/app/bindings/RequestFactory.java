/*
 * Dagger factory that obtains a RequestSource from ServiceBindings.bindCart, passing a
 * PeriodicTaskScheduler taken from the provider. get() resolves the scheduler again on every call
 * and goes through the static newInstance, where checkNotNullFromProvides throws
 * NullPointerException if the binding returns null.
 */
package app.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.work.PeriodicTaskScheduler;
import requests.RequestSource;

public final class RequestFactory implements Factory {
  private final ServiceBindings repository;

  private final Provider requestProvider;

  public RequestFactory(ServiceBindings repository,
      Provider requestProvider) {
    this.repository = repository;
    this.requestProvider = requestProvider;
  }

  public static RequestFactory create(ServiceBindings repository,
      Provider requestProvider) {
    return new RequestFactory(repository, requestProvider);
  }

  public static RequestSource newInstance(ServiceBindings repository,
      PeriodicTaskScheduler cartRefreshScheduler) {
    // The binding result passes through Preconditions.e before the cast. A value that is not a RequestSource
    // throws ClassCastException.
    return (RequestSource) Preconditions.checkNotNullFromProvides(repository.bindCart(cartRefreshScheduler));
  }

  @Override
  public RequestSource get() {
    // The provider must yield a PeriodicTaskScheduler; any other type fails this cast before
    // bindCart is reached.
    return newInstance(repository, (PeriodicTaskScheduler) requestProvider.get());
  }
}
