/*
 * Dagger factory that builds a PaymentRequestRepository from a BackendApi and a ProviderSet.
 * Callers get an instance through create. Each call to get resolves both wrapped providers and
 * passes the results to newInstance, which constructs a new repository every time.
 */
package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;

public final class ApplePayProvider implements Provider<PaymentRequestRepository> {
   private final dagger.internal.Provider<BackendApi> firstDependency;
   private final dagger.internal.Provider<ProviderSet> secondDependency;

  public ApplePayProvider(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    
  }

  @Override
  public PaymentRequestRepository get() {
    // The providers are read in constructor order, BackendApi and then ProviderSet. If either get
    // throws, no repository is built.
    return newInstance(firstDependency.get(), secondDependency.get());
  }

  public static ApplePayProvider create(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency) {
    return new ApplePayProvider(firstDependency, secondDependency);
  }

  public static PaymentRequestRepository newInstance(BackendApi backendApi, ProviderSet providerSet) {
    return new PaymentRequestRepository(backendApi, providerSet);
  }
}
