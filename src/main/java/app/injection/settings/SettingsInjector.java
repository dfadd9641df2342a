package app.injection.settings;

import KB.M_2;
import app.core.coordinator.MembersInjector;

/**
 * Field setters for SplashFragment; each value is stored as given, without any null check.
 */
public abstract class SettingsInjector {
    public static void setCoordinator(SplashFragment fragment, MembersInjector handler) {
        fragment.coordinator = handler;
    }

    public static void setAppInitialDataStateFlow(SplashFragment fragment, M_2 dataHolder) {
        fragment.appInitialDataStateFlow = dataHolder;
    }
}
