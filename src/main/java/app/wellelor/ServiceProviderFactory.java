package app.wellelor;

import RA.d_2;
import RA.h_2;

import app.meta.AppStatus;
import app.order.api.OrderApi;

/**
 * Each get() builds a fresh AppStateTracker; no instance is cached.
 */
public final class ServiceProviderFactory implements d_2 {
  private final h_2 firstProvider;

  private final h_2 secondProvider;

  public ServiceProviderFactory(h_2 firstProvider,
      h_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AppStateTracker get() {
    // Provider order matters: the first must yield AppStatus and the second OrderApi.
    return newInstance((AppStatus) firstProvider.get(), (OrderApi) secondProvider.get());
  }

  public static ServiceProviderFactory create(h_2 firstProvider,
      h_2 secondProvider) {
    return new ServiceProviderFactory(firstProvider, secondProvider);
  }

  public static AppStateTracker newInstance(AppStatus first, OrderApi second) {
    return new AppStateTracker(first, second);
  }
}
