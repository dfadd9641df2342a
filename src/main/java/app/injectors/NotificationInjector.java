/*
 * Static setters that assign a FeatureCoordinator, an ErrorHandler and a RingtonePlayer directly
 * into fields of a TeldaNorNotificationFragment. Each call writes one field and stores the value
 * as given, null included, so callers must supply every dependency before the fragment uses it.
 */
package app.injectors;

import com.ixbevex.coreui.ui.ErrorHandler;

import app.core.args.RingtonePlayer;

public abstract class NotificationInjector {
    public static void setTarget(TeldaNorNotificationFragment target, com.ixbevex.coreui.presentation.FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }

    public static void setModel(TeldaNorNotificationFragment target, ErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }

    public static void setKey(TeldaNorNotificationFragment target, RingtonePlayer soundPlayer) {
        target.soundPlayer = soundPlayer;
    }
}
