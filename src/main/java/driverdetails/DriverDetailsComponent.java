/*
 * Component for the driver details screen. factory() returns a factory whose create checks both
 * arguments for null and wraps them in a DriverDetailsComponentImpl. That component builds a new
 * DriverDetailsPresenter for the given driver on each getPresenter call. attachView fills the
 * fragment's coordinator and uiLocalizator fields from the dependencies.
 */
package driverdetails;

import com.ixbevex.coreentity.entity.driver.Driver;
import com.ixbevex.orders.presentation.driver.DriverDetailsPresenter;

import dagger.internal.Preconditions;

import driverdetails.DriverDetailsRouter.DriverDetailsDependencies;
import driverdetails.DriverDetailsRouter.DriverDetailsViewDelegate;
import driverdetails.DriverDetailsViewFactory;
import com.ixbevex.orders.ui.driver.DriverDetailsFragment;

public abstract class DriverDetailsComponent {
  public static DriverDetailsViewFactory factory() {
    return new DriverDetailsComponentFactory();
  }

  private static final class DriverDetailsComponentFactory implements DriverDetailsViewFactory {
    @Override
    public DriverDetailsViewDelegate create(Driver driverDetails,
        DriverDetailsDependencies dependencies) {
      // Dagger's Preconditions throws NullPointerException here, so a null driver or null
      // dependencies fail at creation rather than later.
      Preconditions.checkNotNull(driverDetails);
      Preconditions.checkNotNull(dependencies);
      return new DriverDetailsComponentImpl(dependencies, driverDetails);
    }
  }

  private static final class DriverDetailsComponentImpl extends DriverDetailsViewDelegate {
    private final DriverDetailsComponentImpl self = this;

    private final DriverDetailsDependencies dependencies;

    private final Driver driver;

    private DriverDetailsComponentImpl(DriverDetailsDependencies dependencies,
        Driver driverDetails) {
      this.dependencies = dependencies;
      this.driver = driverDetails;
    }

    private DriverDetailsFragment inject(DriverDetailsFragment fragment) {
      // Both values are read from the dependencies on each attachView, and
      // checkNotNullFromComponent throws if either getter returns null.
      DriverDetailsInjector.setPresenterDetails(fragment, Preconditions.checkNotNullFromComponent(dependencies.getCoordinator()));
      DriverDetailsInjector.setDetails(fragment, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
      return fragment;
    }

    @Override
    public DriverDetailsPresenter getPresenter() {
      return new DriverDetailsPresenter(driver);
    }

    @Override
    public void attachView(DriverDetailsFragment fragment) {
      inject(fragment);
    }
  }
}
