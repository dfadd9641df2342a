package app.driver.view;

import app.core.coordinator.Coordinator;
import app.di6.AppComponent2;
import app.update.dialog.ForceUpdateFeature;

/**
 * Only the build arguments and the app component supply what the force update feature depends on.
 */
public interface DriverComponent extends ForceUpdateFeature.ComponentDependencies {
    interface Builder {
        /**
         * Both arguments are required; the builder rejects null for either.
         */
        DriverComponent build(Coordinator coordinator, AppComponent2 appComponent);
    }
}
