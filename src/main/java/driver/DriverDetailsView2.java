/*
 * Moxy view contract with one command: render the given driver's details.
 */
package driver;

import com.ixbevex.coreentity.entity.driver.Driver;

import moxy.MvpView;

public interface DriverDetailsView2 extends MvpView {
    void showContent(Driver driver);
}
