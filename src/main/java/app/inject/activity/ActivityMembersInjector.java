/*
 * Static setters that assign a FeatureCoordinator and a DateFormatter to a
 * GuestOnboardingFragment's fields; ActivityInjector calls both for every fragment it injects.
 */
package app.inject.activity;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.ui.DateFormatter;

public abstract class ActivityMembersInjector {
    public static void injectCoordinator(GuestOnboardingFragment instance, FeatureCoordinator primary) {
        instance.coordinator = primary;
    }

    public static void injectUiLocalizator(GuestOnboardingFragment instance, DateFormatter uiLocalizator) {
        instance.uiLocalizator = uiLocalizator;
    }
}
