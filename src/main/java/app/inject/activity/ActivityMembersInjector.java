package app.inject.activity;

import app.core.coordinator.MembersInjector;
import app.ui.DateFormatter;

/**
 * Assigns fields directly, so those fields must be reachable from this package.
 */
public abstract class ActivityMembersInjector {
    public static void injectCoordinator(GuestOnboardingFragment instance, MembersInjector primary) {
        instance.coordinator = primary;
    }

    public static void injectUiLocalizator(GuestOnboardingFragment instance, DateFormatter uiLocalizator) {
        instance.uiLocalizator = uiLocalizator;
    }
}
