/*
 * Factory that supplies a SubscriptionRepository built from a BackendApi and a ProviderSet. Each
 * call to get resolves both wrapped providers and forwards them to newInstance, so every call
 * constructs a separate repository.
 */
package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;

public final class OrderSummaryProvider implements Provider<SubscriptionRepository> {
   private final dagger.internal.Provider<BackendApi> firstDependency;
   private final dagger.internal.Provider<ProviderSet> secondDependency;

  public OrderSummaryProvider(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    
  }

  @Override
  public SubscriptionRepository get() {
    // BackendApi is fetched before ProviderSet. If either provider's get throws, no repository is
    // created.
    return newInstance(firstDependency.get(), secondDependency.get());
  }

  public static OrderSummaryProvider create(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency) {
    return new OrderSummaryProvider(firstDependency, secondDependency);
  }

  public static SubscriptionRepository newInstance(BackendApi backendApi, ProviderSet providerSet) {
    return new SubscriptionRepository(backendApi, providerSet);
  }
}
