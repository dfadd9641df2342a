package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;
import inject.Provider2;

/**
 * Builds a SubscriptionRepository from BackendApi and ProviderSet, taken in that order.
 */
public final class OrderSummaryProvider implements Provider<SubscriptionRepository> {
   private final Provider2<BackendApi> firstDependency;
   private final Provider2<ProviderSet> secondDependency;

  public OrderSummaryProvider(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    
  }

  /**
   * Both dependencies are read on every call, so nothing is cached here.
   */
  @Override
  public SubscriptionRepository get() {
    return newInstance(firstDependency.get(), secondDependency.get());
  }

  public static OrderSummaryProvider create(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency) {
    return new OrderSummaryProvider(firstDependency, secondDependency);
  }

  public static SubscriptionRepository newInstance(BackendApi backendApi, ProviderSet providerSet) {
    return new SubscriptionRepository(backendApi, providerSet);
  }
}
