/*
 * Creates AppStateTracker objects for injection. get() reads the AppStatus and OrderApi providers
 * on each call and builds a new tracker from them through newInstance.
 */
package app.wellelor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.meta.AppStatus;
import app.order.api.OrderApi;

public final class ServiceProviderFactory implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  public ServiceProviderFactory(Provider firstProvider,
      Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AppStateTracker get() {
    // The casts follow constructor order; swapped providers throw ClassCastException.
    return newInstance((AppStatus) firstProvider.get(), (OrderApi) secondProvider.get());
  }

  public static ServiceProviderFactory create(Provider firstProvider,
      Provider secondProvider) {
    return new ServiceProviderFactory(firstProvider, secondProvider);
  }

  public static AppStateTracker newInstance(AppStatus first, OrderApi second) {
    return new AppStateTracker(first, second);
  }
}
