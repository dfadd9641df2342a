/*
 * Factory that builds a WalletBalanceRepositoryImpl from two backend API clients and a
 * ProviderSet. create wraps the three dependency providers. Each call to get pulls one instance
 * from each provider and forwards them to newInstance. newInstance calls the repository
 * constructor directly, so every get returns a separate object.
 */
package app.checkout.factory2;

import api.BackendApi;
import api.BackendApiV2;
import app.callbacks4.ProviderSet;
import javax.inject.Provider;

public final class CheckoutPriceProvider implements Provider<WalletBalanceRepositoryImpl> {
   private final dagger.internal.Provider<BackendApi> firstDependency;
   private final dagger.internal.Provider<BackendApiV2> secondDependency;
   private final dagger.internal.Provider<ProviderSet> thirdDependency;

  public CheckoutPriceProvider(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<BackendApiV2> secondDependency, dagger.internal.Provider<ProviderSet> thirdDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    
  }

  @Override
  public WalletBalanceRepositoryImpl get() {
    // Each provider's get runs once per call, in field order: BackendApi, then BackendApiV2, then
    // ProviderSet. This is the order the constructor takes them.
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
  }

  public static CheckoutPriceProvider create(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<BackendApiV2> secondDependency, dagger.internal.Provider<ProviderSet> thirdDependency) {
    return new CheckoutPriceProvider(firstDependency, secondDependency, thirdDependency);
  }

  /**
   * Public static path for code that already holds the three dependencies, for example a test, so
   * it can build the repository without providers.
   */
  public static WalletBalanceRepositoryImpl newInstance(BackendApi backendApi, BackendApiV2 backendApiV2, ProviderSet providerSet) {
    return new WalletBalanceRepositoryImpl(backendApi, backendApiV2, providerSet);
  }
}
