/*
 * Factory that builds a SubscriptionCheckoutRepository from a BackendApi, a ProviderSet and an
 * OrderApi. It takes the same dependencies as PaymentFlowProvider but produces the non-Impl type.
 * Each call to get resolves the three providers and forwards them to newInstance, which constructs
 * a new repository every time.
 */
package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;
import app.order.api.OrderApi;

public final class PaymentMethodProvider implements Provider<SubscriptionCheckoutRepository> {
   private final dagger.internal.Provider<BackendApi> firstDependency;
   private final dagger.internal.Provider<ProviderSet> secondDependency;
   private final dagger.internal.Provider<OrderApi> thirdDependency;

  public PaymentMethodProvider(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency, dagger.internal.Provider<OrderApi> thirdDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    
  }

  @Override
  public SubscriptionCheckoutRepository get() {
    // The three providers are read in field order, BackendApi, ProviderSet, OrderApi, once per
    // call. An exception from any of them reaches the caller before construction.
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
  }

  public static PaymentMethodProvider create(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency, dagger.internal.Provider<OrderApi> thirdDependency) {
    return new PaymentMethodProvider(firstDependency, secondDependency, thirdDependency);
  }

  /**
   * Lets a caller that already holds the dependencies build the repository without wrapping them
   * in providers.
   */
  public static SubscriptionCheckoutRepository newInstance(BackendApi backendApi, ProviderSet providerSet, OrderApi orderApi) {
    return new SubscriptionCheckoutRepository(backendApi, providerSet, orderApi);
  }
}
