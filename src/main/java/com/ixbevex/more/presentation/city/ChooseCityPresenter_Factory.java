/*
 * Builds ChooseCityPresenter for Dagger from four providers: a CityChangedSource, a
 * WelleLorInteractor, an error handler and a coordinator typed to ChooseCityFeature.Action. The
 * constructor or create stores the providers. get resolves each of them on every call and passes
 * the results to newInstance, which invokes the presenter constructor in the same argument order.
 */
package com.ixbevex.more.presentation.city;

import com.ixbevex.analytics.events.CityChangedSource;
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.more.ChooseCityFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityPresenter_Factory implements Factory<ChooseCityPresenter> {
  /**
   * CityChangedSource is injected like any other dependency, so its value comes from whatever
   * binding the graph supplies for that type at the time get is called.
   */
  private final Provider<CityChangedSource> cityChangedSourceProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FeatureCoordinator<ChooseCityFeature.Action>> coordinatorProvider;

  public ChooseCityPresenter_Factory(Provider<CityChangedSource> cityChangedSourceProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChooseCityFeature.Action>> coordinatorProvider) {
    this.cityChangedSourceProvider = cityChangedSourceProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChooseCityPresenter get() {
    // Four provider lookups per call, in constructor order; a new presenter results every time.
    return newInstance(cityChangedSourceProvider.get(), welleLorInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
  }

  public static ChooseCityPresenter_Factory create(
      Provider<CityChangedSource> cityChangedSourceProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FeatureCoordinator<ChooseCityFeature.Action>> coordinatorProvider) {
    return new ChooseCityPresenter_Factory(cityChangedSourceProvider, welleLorInteractorProvider, errorHandlerProvider, coordinatorProvider);
  }

  public static ChooseCityPresenter newInstance(CityChangedSource cityChangedSource,
      WelleLorInteractor welleLorInteractor, ErrorHandler errorHandler,
      FeatureCoordinator<ChooseCityFeature.Action> coordinator) {
    // Unlike get, this performs no lookups, so the caller chooses each argument.
    return new ChooseCityPresenter(cityChangedSource, welleLorInteractor, errorHandler, coordinator);
  }
}
