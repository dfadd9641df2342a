/*
 * Contract for the driver feature's component that supplies ForceUpdateFeature's dependencies. Its
 * Builder takes a coordinator and the app-level component.
 */
package app.driver.view;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di6.AppComponent2;
import app.update.dialog.ForceUpdateFeature;

public interface DriverComponent extends ForceUpdateFeature.ComponentDependencies {
    interface Builder {
        DriverComponent build(FeatureCoordinator coordinator, AppComponent2 appComponent);
    }
}
