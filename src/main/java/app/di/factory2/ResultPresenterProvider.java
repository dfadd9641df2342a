/*
 * Builds OrderVideoManagerImpl objects from an OrderVideoStorage, a NavigationRouter and a
 * ProviderSet. get reads all three providers afresh and passes the values to newInteractor, which
 * calls the constructor, while create merely stores the providers.
 */
package app.di.factory2;

import com.ixbevex.corestorage.model.ordervideo.OrderVideoStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;

import navigation3.NavigationRouter;

public final class ResultPresenterProvider implements Factory<OrderVideoManagerImpl> {
  private final Provider<OrderVideoStorage> storage;

  private final Provider<NavigationRouter> router;

  private final Provider<ProviderSet> providerSet;

  public ResultPresenterProvider(Provider<OrderVideoStorage> storage,
      Provider<NavigationRouter> router, Provider<ProviderSet> providerSet) {
    this.storage = storage;
    this.router = router;
    this.providerSet = providerSet;
  }

  @Override
  public OrderVideoManagerImpl get() {
    // Nothing is cached here, so each get yields a new manager even when the three dependencies
    // are shared objects.
    return newInteractor(storage.get(), router.get(), providerSet.get());
  }

  public static ResultPresenterProvider create(Provider<OrderVideoStorage> storage,
      Provider<NavigationRouter> router, Provider<ProviderSet> providerSet) {
    return new ResultPresenterProvider(storage, router, providerSet);
  }

  public static OrderVideoManagerImpl newInteractor(OrderVideoStorage storage, NavigationRouter router,
      ProviderSet providerSet) {
    return new OrderVideoManagerImpl(storage, router, providerSet);
  }
}
