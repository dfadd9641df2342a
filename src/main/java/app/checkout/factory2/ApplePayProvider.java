package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;
import inject.Provider2;

/**
 * Builds a PaymentRequestRepository from BackendApi and ProviderSet, taken in that order.
 */
public final class ApplePayProvider implements Provider<PaymentRequestRepository> {
   private final Provider2<BackendApi> firstDependency;
   private final Provider2<ProviderSet> secondDependency;

  public ApplePayProvider(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    
  }

  /**
   * Resolves both dependencies per call, with no caching in this class.
   */
  @Override
  public PaymentRequestRepository get() {
    return newInstance(firstDependency.get(), secondDependency.get());
  }

  public static ApplePayProvider create(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency) {
    return new ApplePayProvider(firstDependency, secondDependency);
  }

  public static PaymentRequestRepository newInstance(BackendApi backendApi, ProviderSet providerSet) {
    return new PaymentRequestRepository(backendApi, providerSet);
  }
}
