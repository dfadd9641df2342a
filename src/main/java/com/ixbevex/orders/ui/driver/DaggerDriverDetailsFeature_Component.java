/*
 * Builds the driver-details feature's objects from one Driver and a Dependencies source. It hands
 * out a new presenter on each request and fills a fragment's coordinator and localizator fields.
 * The Factory null-checks both inputs before it constructs the component. Injection fetches its
 * values from Dependencies each time it runs and keeps none of them.
 */
package com.ixbevex.orders.ui.driver;

import com.ixbevex.coreentity.entity.driver.Driver;
import com.ixbevex.orders.presentation.driver.DriverDetailsPresenter;

import dagger.internal.Preconditions;

public final class DaggerDriverDetailsFeature_Component extends DriverDetailsFeature.Component {
  private final DriverDetailsFeature.Dependencies dependencies;

  private final Driver driver;

  private final DaggerDriverDetailsFeature_Component component = this;

  private DaggerDriverDetailsFeature_Component(DriverDetailsFeature.Dependencies dependenciesParam,
      Driver driverParam) {

    this.dependencies = dependenciesParam;
    this.driver = driverParam;


  }

  public static DriverDetailsFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public DriverDetailsPresenter getPresenter() {
    // Each call returns a new DriverDetailsPresenter bound to the same Driver that was given to
    // create; nothing is cached.
    return new DriverDetailsPresenter(driver);
  }

  @Override
  public void inject(DriverDetailsFragment fragment) {
    injectDriverDetailsFragment(fragment);
  }

  private DriverDetailsFragment injectDriverDetailsFragment(DriverDetailsFragment instance) {
    // checkNotNullFromComponent throws if a Dependencies getter returns null. The coordinator is
    // set before the localizator, so a null localizator fails after the coordinator field has
    // already been assigned.
    DriverDetailsFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getDriverDetailsCoordinator()));
    DriverDetailsFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements DriverDetailsFeature.Component.Factory {
    @Override
    public DriverDetailsFeature.Component create(Driver driver, DriverDetailsFeature.Dependencies dependencies) {
      // Checking both arguments here makes a null fail at creation rather than at the first
      // getPresenter or inject call.
      Preconditions.checkNotNull(driver);
      Preconditions.checkNotNull(dependencies);
      return new DaggerDriverDetailsFeature_Component(dependencies, driver);
    }
  }
}
