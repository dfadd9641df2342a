/*
 * Builds presenters for the choose-city screen. The factory null-checks a CityChangedSource and
 * the Dependencies and stores both. Each getPresenter call then creates a new ChooseCityPresenter
 * from that source and three objects fetched from dependencies.
 */
package com.ixbevex.more;

import com.ixbevex.analytics.events.CityChangedSource;
import com.ixbevex.more.presentation.city.ChooseCityPresenter;
import com.ixbevex.more.ui.city.ChooseCityFragment;

import dagger.internal.Preconditions;

public final class DaggerChooseCityFeature_Component extends ChooseCityFeature.Component {
  private final CityChangedSource cityChangedSource;

  private final DaggerChooseCityFeature_Component component = this;

  private final ChooseCityFeature.Dependencies dependencies;

  private DaggerChooseCityFeature_Component(ChooseCityFeature.Dependencies dependenciesParam,
      CityChangedSource cityChangedSourceParam) {
    this.cityChangedSource = cityChangedSourceParam;
    this.dependencies = dependenciesParam;
  }

  public static ChooseCityFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public ChooseCityPresenter getPresenter() {
    // Nothing is cached, so every call builds a fresh presenter and asks dependencies again. A
    // null from any of the three dependency methods throws NullPointerException.
    return new ChooseCityPresenter(cityChangedSource, Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getChooseCityCoordinator()));
  }

  /**
   * The body is empty, so no fields are set on the fragment here.
   */
  @Override
  public void inject(ChooseCityFragment fragment) {
  }

  private static final class Factory implements ChooseCityFeature.Component.Factory {
    @Override
    public ChooseCityFeature.Component create(CityChangedSource cityChangedSource,
        ChooseCityFeature.Dependencies dependencies) {
      // Both arguments are checked before construction, so a null fails at creation rather than at
      // the first getPresenter. The constructor takes them in the reverse order from create.
      Preconditions.checkNotNull(cityChangedSource);
      Preconditions.checkNotNull(dependencies);
      return new DaggerChooseCityFeature_Component(dependencies, cityChangedSource);
    }
  }
}
