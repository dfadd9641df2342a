/*
 * Produces RulesPromoLoader objects: get reads the OrderAction provider and then the PaymentAction
 * provider, and builds a new loader from both on each call.
 */
package app.promo7;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PairDependencyProvider implements Factory {
  private final Provider orderActionProvider;

  private final Provider paymentActionProvider;

  public PairDependencyProvider(Provider orderActionProvider,
      Provider paymentActionProvider) {
    this.orderActionProvider = orderActionProvider;
    this.paymentActionProvider = paymentActionProvider;
  }

  public static PairDependencyProvider create(Provider orderActionProvider,
      Provider paymentActionProvider) {
    return new PairDependencyProvider(orderActionProvider, paymentActionProvider);
  }

  /**
   * Takes the order action first and the payment action second, in the constructor's order;
   * providers swapped in create would only fail at the casts in get.
   */
  public static RulesPromoLoader newInstance(OrderAction orderAction,
      PaymentAction paymentAction) {
    return new RulesPromoLoader(orderAction, paymentAction);
  }

  @Override
  public RulesPromoLoader get() {
    return newInstance((OrderAction) orderActionProvider.get(), (PaymentAction) paymentActionProvider.get());
  }
}
