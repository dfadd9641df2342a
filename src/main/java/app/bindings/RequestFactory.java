package app.bindings;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.work.PeriodicTaskScheduler;
import requests.RequestSource;

public final class RequestFactory implements d_2 {
  private final ServiceBindings repository;

  private final h_2 requestProvider;

  public RequestFactory(ServiceBindings repository,
      h_2 requestProvider) {
    this.repository = repository;
    this.requestProvider = requestProvider;
  }

  public static RequestFactory create(ServiceBindings repository,
      h_2 requestProvider) {
    return new RequestFactory(repository, requestProvider);
  }

  public static RequestSource newInstance(ServiceBindings repository,
      PeriodicTaskScheduler cartRefreshScheduler) {
    // The binding result passes through g_2.e before the cast. A value that is not a RequestSource
    // throws ClassCastException.
    return (RequestSource) g_2.e(repository.bindCart(cartRefreshScheduler));
  }

  @Override
  public RequestSource get() {
    // The ServiceBindings instance is fixed at construction; only the scheduler is read from the
    // provider on each call.
    return newInstance(repository, (PeriodicTaskScheduler) requestProvider.get());
  }
}
