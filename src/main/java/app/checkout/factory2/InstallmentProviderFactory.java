package app.checkout.factory2;

import api.BackendApi;
import app.callbacks4.ProviderSet;
import area.service.AreaService;
import javax.inject.Provider;
import inject.Provider2;

/**
 * Despite the class name, this provider builds a TopUpRepository. The dependency order is
 * BackendApi, ProviderSet, AreaService, as in newInstance.
 */
public final class InstallmentProviderFactory implements Provider<TopUpRepository> {
   private final Provider2<BackendApi> firstDependency;
   private final Provider2<ProviderSet> secondDependency;
   private final Provider2<AreaService> thirdDependency;

  public InstallmentProviderFactory(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency, Provider2<AreaService> thirdDependency) {
     this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
    
  }

  /**
   * All three dependencies are fetched anew on every call, then passed to newInstance in field
   * order.
   */
  @Override
  public TopUpRepository get() {
    return newInstance(firstDependency.get(), secondDependency.get(), thirdDependency.get());
  }

  public static InstallmentProviderFactory create(Provider2<BackendApi> firstDependency, Provider2<ProviderSet> secondDependency, Provider2<AreaService> thirdDependency) {
    return new InstallmentProviderFactory(firstDependency, secondDependency, thirdDependency);
  }

  public static TopUpRepository newInstance(BackendApi backendApi, ProviderSet providerSet, AreaService areaService) {
    return new TopUpRepository(backendApi, providerSet, areaService);
  }
}
