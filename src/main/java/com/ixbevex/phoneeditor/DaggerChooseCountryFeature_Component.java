/*
 * Dagger component for the choose-country screen. It reads its services from the dependencies
 * object and builds country data through its own module. `getPresenter` and `inject` both draw the
 * coordinator from `dependencies.getCountrySelectorCoordinator()`. Nothing is cached, so each
 * presenter request recreates the country data utilities and re-reads every dependency.
 */
package com.ixbevex.phoneeditor;

import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryPresenter;
import com.ixbevex.phoneeditor.ui.choosecountry.ChooseCountryFragment;
import com.ixbevex.phoneeditor.ui.choosecountry.ChooseCountryFragment_MembersInjector;
import com.ixbevex.phoneeditor.utils.CountriesDataUtils;

import dagger.internal.Preconditions;

public final class DaggerChooseCountryFeature_Component extends ChooseCountryFeature.Component {
  /**
   * Always a fresh `ChooseCountryFeature.Module` created by the factory, so callers cannot supply
   * their own module.
   */
  private final ChooseCountryFeature.Module module;

  private final ChooseCountryFeature.Dependencies dependencies;

  private final DaggerChooseCountryFeature_Component component = this;

  private DaggerChooseCountryFeature_Component(ChooseCountryFeature.Module moduleParam,
      ChooseCountryFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    this.module = moduleParam;
  }

  public static ChooseCountryFeature.Component.Factory factory() {
    return new Factory();
  }

  private CountriesDataUtils countriesDataUtils() {
    // Recreated on each call. The environment is null-checked before it reaches the module, so a
    // missing environment fails here.
    return ChooseCountryFeature_Module_ProvideCountriesDataUtilsFactory.provideCountriesDataUtils(module, Preconditions.checkNotNullFromComponent(dependencies.getEnvironment()));
  }

  @Override
  public void inject(ChooseCountryFragment chooseCountryFragment) {
    injectChooseCountryFragment(chooseCountryFragment);
  }

  @Override
  public ChooseCountryPresenter getPresenter() {
    // Arguments are evaluated and null-checked left to right, so the first dependency that returns
    // null stops construction with a `NullPointerException`.
    return new ChooseCountryPresenter(Preconditions.checkNotNullFromComponent(dependencies.getCountryEnvironmentInteractor()), countriesDataUtils(), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getCountrySelectorCoordinator()));
  }

  private ChooseCountryFragment injectChooseCountryFragment(ChooseCountryFragment instance) {
    // Uses the same dependency getter as the presenter; whether the fragment and presenter share
    // one coordinator instance depends on that getter.
    ChooseCountryFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCountrySelectorCoordinator()));
    return instance;
  }

  private static final class Factory implements ChooseCountryFeature.Component.Factory {
    @Override
    public ChooseCountryFeature.Component create(ChooseCountryFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // The module takes no arguments, so only the dependencies are checked.
      return new DaggerChooseCountryFeature_Component(new ChooseCountryFeature.Module(), dependencies);
    }
  }
}
