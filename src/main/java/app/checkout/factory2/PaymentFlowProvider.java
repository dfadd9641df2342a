package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;
import inject.Provider2;
import app.order.api.OrderApi;

/**
 * Builds a SubscriptionCheckoutRepositoryImpl. The dependency order is BackendApi, ProviderSet,
 * OrderApi, the same as the newInstance parameters.
 */
public final class PaymentFlowProvider implements Provider<SubscriptionCheckoutRepositoryImpl> {
   private final Provider2<BackendApi> firstDependency;
   private final Provider2<ProviderSet> secondDependency;
   private final Provider2<OrderApi> thirdDependency;

  public PaymentFlowProvider(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency, Provider2<OrderApi> thirdDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    
  }

  /**
   * Every call reads the three dependencies afresh and passes them to newInstance in field order.
   */
  @Override
  public SubscriptionCheckoutRepositoryImpl get() {
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
  }

  public static PaymentFlowProvider create(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency, Provider2<OrderApi> thirdDependency) {
    return new PaymentFlowProvider(firstDependency, secondDependency, thirdDependency);
  }

  public static SubscriptionCheckoutRepositoryImpl newInstance(BackendApi backendApi, ProviderSet providerSet, OrderApi orderApi) {
    return new SubscriptionCheckoutRepositoryImpl(backendApi, providerSet, orderApi);
  }
}
