/*
 * Assigns the error handler and coordinator straight into a SubscriptionsFragment's fields without
 * any null check; the component's injector checks for null before calling.
 */
package app.component8;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class ComponentInjector {

    public static void setMessageHandler(SubscriptionsFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void setSettings(SubscriptionsFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
