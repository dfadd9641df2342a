/*
 * Builds FilteredLocationsInteractor objects for Dagger. get resolves both providers and passes
 * the values to newInstance, which calls the two-argument constructor. create is the static way to
 * make the factory from the two providers.
 */
package com.ixbevex.toyou.android.controller.interactor.address;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.LocationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredLocationsInteractor_Factory implements Factory<FilteredLocationsInteractor> {
  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public FilteredLocationsInteractor_Factory(
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  /**
   * A new interactor is constructed on every get call; this factory keeps no instance of its own.
   */
  @Override
  public FilteredLocationsInteractor get() {
    return newInstance(welleLorInteractorProvider.get(), locationHelperProvider.get());
  }

  public static FilteredLocationsInteractor_Factory create(
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new FilteredLocationsInteractor_Factory(welleLorInteractorProvider, locationHelperProvider);
  }

  public static FilteredLocationsInteractor newInstance(
      WelleLorInteractor welleLorInteractor, LocationHelper locationHelper) {
    return new FilteredLocationsInteractor(welleLorInteractor, locationHelper);
  }
}
