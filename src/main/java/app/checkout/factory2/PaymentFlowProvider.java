/*
 * Factory that builds a SubscriptionCheckoutRepositoryImpl from a BackendApi, a ProviderSet and an
 * OrderApi. create stores the three dependency providers. Each call to get resolves them in turn
 * and passes the results to newInstance, which calls the constructor directly, so every call
 * returns a new repository.
 */
package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;
import app.order.api.OrderApi;

public final class PaymentFlowProvider implements Provider<SubscriptionCheckoutRepositoryImpl> {
   private final dagger.internal.Provider<BackendApi> firstDependency;
   private final dagger.internal.Provider<ProviderSet> secondDependency;
   private final dagger.internal.Provider<OrderApi> thirdDependency;

  public PaymentFlowProvider(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency, dagger.internal.Provider<OrderApi> thirdDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    
  }

  @Override
  public SubscriptionCheckoutRepositoryImpl get() {
    // Resolution order is BackendApi, ProviderSet, OrderApi, matching both the newInstance and the
    // constructor parameter lists. A failure in an earlier provider stops the later ones from
    // being queried.
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
  }

  public static PaymentFlowProvider create(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency, dagger.internal.Provider<OrderApi> thirdDependency) {
    return new PaymentFlowProvider(firstDependency, secondDependency, thirdDependency);
  }

  /**
   * Static path that builds the repository from ready instances and skips the providers entirely.
   */
  public static SubscriptionCheckoutRepositoryImpl newInstance(BackendApi backendApi, ProviderSet providerSet, OrderApi orderApi) {
    return new SubscriptionCheckoutRepositoryImpl(backendApi, providerSet, orderApi);
  }
}
