/*
 * Static setters, each writing one dependency (a coordinator, a session interactor or a date
 * formatter) straight into a ContactSelectFragment field, with no null check or other effect.
 */
package app.di13;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.ui.DateFormatter;

public abstract class ScreenInjector {
    public static void setCoordinator(ContactSelectFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void setTracker(ContactSelectFragment instance, SessionInteractor tracker) {
        instance.tracker = tracker;
    }

    public static void setNavigator(ContactSelectFragment instance, DateFormatter navigator2) {
        instance.navigator2 = navigator2;
    }
}
