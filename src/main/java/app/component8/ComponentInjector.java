package app.component8;

import app.core.coordinator.MembersInjector;
import app.ui.ErrorHandler;

public abstract class ComponentInjector {

    /**
     * Writes the fragment field directly; this must run before the fragment uses its coordinator.
     */
    public static void setMessageHandler(SubscriptionsFragment instance, MembersInjector coordinator) {
        instance.coordinator = coordinator;
    }

    public static void setSettings(SubscriptionsFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
