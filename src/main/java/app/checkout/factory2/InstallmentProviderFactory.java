/*
 * Factory that builds a TopUpRepository from a BackendApi, a ProviderSet and an AreaService.
 * Callers get an instance through create. Each call to get then resolves the three providers and
 * passes the results to newInstance, which constructs a new repository every call.
 */
package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import area.service.AreaService;
import javax.inject.Provider;

public final class InstallmentProviderFactory implements Provider<TopUpRepository> {
   private final dagger.internal.Provider<BackendApi> firstDependency;
   private final dagger.internal.Provider<ProviderSet> secondDependency;
   private final dagger.internal.Provider<AreaService> thirdDependency;

  public InstallmentProviderFactory(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency, dagger.internal.Provider<AreaService> thirdDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    
  }

  @Override
  public TopUpRepository get() {
    // The providers are queried in the order BackendApi, ProviderSet, AreaService, which is the
    // order the TopUpRepository constructor takes them.
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
  }

  public static InstallmentProviderFactory create(dagger.internal.Provider<BackendApi> firstDependency, dagger.internal.Provider<ProviderSet> secondDependency, dagger.internal.Provider<AreaService> thirdDependency) {
    return new InstallmentProviderFactory(firstDependency, secondDependency, thirdDependency);
  }

  /**
   * Builds the repository directly from instances the caller already holds, without going through
   * the providers.
   */
  public static TopUpRepository newInstance(BackendApi backendApi, ProviderSet providerSet, AreaService areaService) {
    return new TopUpRepository(backendApi, providerSet, areaService);
  }
}
