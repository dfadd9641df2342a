/*
 * Builds a new DriverDetailsPresenter from one Driver, pulling the Driver from its Provider each
 * time get() runs and passing it to the constructor through newInstance.
 */
package com.ixbevex.orders.presentation.driver;

import com.ixbevex.coreentity.entity.driver.Driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverDetailsPresenter_Factory implements Factory<DriverDetailsPresenter> {
  private final Provider<Driver> driverProvider;

  public DriverDetailsPresenter_Factory(Provider<Driver> driverProvider) {
    this.driverProvider = driverProvider;
  }

  @Override
  public DriverDetailsPresenter get() {
    // The Driver is fetched on every call, so whether presenters share one Driver depends on how
    // that provider is bound.
    return newInstance(driverProvider.get());
  }

  public static DriverDetailsPresenter_Factory create(Provider<Driver> driverProvider) {
    return new DriverDetailsPresenter_Factory(driverProvider);
  }

  public static DriverDetailsPresenter newInstance(Driver driver) {
    return new DriverDetailsPresenter(driver);
  }
}
