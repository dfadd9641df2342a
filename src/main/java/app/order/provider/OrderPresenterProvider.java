/*
 * Dagger-style factory holding four raw providers whose results are cast and passed, in order, to
 * the BelsaRenLoader constructor.
 */
package app.order.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ServiceProvider;
import app.di.factory3.OrderOverviewUseCase;
import app.paynow.PayNowStateLoader;

/**
 * Builds a BelsaRenLoader from four providers; each get() creates a new loader and pulls fresh
 * values from every provider.
 */
public final class OrderPresenterProvider
    implements Factory {

  private final Provider orderProvider;
  private final Provider cartProvider;
  private final Provider addressProvider;
  private final Provider featureProvider;

  /**
   * Argument order matters: get() casts orderProvider to ServiceProvider, cartProvider to
   * PayNowStateLoader, addressProvider to OrderOverviewUseCase and featureProvider to
   * OrderListMapper, so each must supply that type.
   */
  public OrderPresenterProvider(Provider orderProvider,
      Provider cartProvider, Provider addressProvider,
      Provider featureProvider) {
    this.orderProvider = orderProvider;
    this.cartProvider = cartProvider;
    this.addressProvider = addressProvider;
    this.featureProvider = featureProvider;
  }

  public static OrderPresenterProvider create(Provider orderProvider,
      Provider cartProvider, Provider addressProvider,
      Provider featureProvider) {
    return new OrderPresenterProvider(orderProvider, cartProvider, addressProvider, featureProvider);
  }

  /**
   * Static path that skips the providers and passes the four values through unchanged, with no
   * null checks of its own.
   */
  public static BelsaRenLoader newInstance(ServiceProvider orderProvider,
      PayNowStateLoader cartProvider, OrderOverviewUseCase addressProvider,
      OrderListMapper featureProvider) {
    return new BelsaRenLoader(orderProvider, cartProvider, addressProvider, featureProvider);
  }

  @Override
  public BelsaRenLoader get() {
    // Providers are read in declaration order; one returning the wrong type fails with
    // ClassCastException before the loader is built.
    return newInstance((ServiceProvider) orderProvider.get(), (PayNowStateLoader) cartProvider.get(),
        (OrderOverviewUseCase) addressProvider.get(), (OrderListMapper) featureProvider.get());
  }
}
