package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;
import inject.Provider2;
import app.order.api.OrderApi;

/**
 * Builds a SubscriptionCheckoutRepository, not the Impl variant. The dependency order is
 * BackendApi, ProviderSet, OrderApi, as in newInstance.
 */
public final class PaymentMethodProvider implements Provider<SubscriptionCheckoutRepository> {
   private final Provider2<BackendApi> firstDependency;
   private final Provider2<ProviderSet> secondDependency;
   private final Provider2<OrderApi> thirdDependency;

  public PaymentMethodProvider(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency, Provider2<OrderApi> thirdDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    
  }

  /**
   * Reads each dependency on every call and passes them in the same order as the constructor.
   */
  @Override
  public SubscriptionCheckoutRepository get() {
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
  }

  public static PaymentMethodProvider create(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency, Provider2<OrderApi> thirdDependency) {
    return new PaymentMethodProvider(firstDependency, secondDependency, thirdDependency);
  }

  public static SubscriptionCheckoutRepository newInstance(BackendApi backendApi, ProviderSet providerSet, OrderApi orderApi) {
    return new SubscriptionCheckoutRepository(backendApi, providerSet, orderApi);
  }
}
