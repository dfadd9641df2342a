package app.injection.settings;

import kotlinx.coroutines.flow.StateFlow;
import app.core.coordinator.MembersInjector;

/**
 * Field setters for SplashFragment; each value is stored as given, without any null check.
 */
public abstract class SettingsInjector {
    public static void setCoordinator(SplashFragment fragment, MembersInjector handler) {
        fragment.coordinator = handler;
    }

    public static void setAppInitialDataStateFlow(SplashFragment fragment, StateFlow dataHolder) {
        fragment.appInitialDataStateFlow = dataHolder;
    }
}
