/*
 * Static setters assign a coordinator and an initial-data state flow into fields of the splash
 * fragment, with no null check.
 */
package app.injection.settings;

import kotlinx.coroutines.flow.StateFlow;
import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class SettingsInjector {
    public static void setCoordinator(SplashFragment fragment, FeatureCoordinator handler) {
        fragment.coordinator = handler;
    }

    public static void setAppInitialDataStateFlow(SplashFragment fragment, StateFlow dataHolder) {
        fragment.appInitialDataStateFlow = dataHolder;
    }
}
