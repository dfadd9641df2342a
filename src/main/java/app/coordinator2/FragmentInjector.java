/*
 * Static setters that write a coordinator and an error handler straight into ReferralFragment's
 * fields, with no null check of their own.
 */
package app.coordinator2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class FragmentInjector {
    public static void setBinding(ReferralFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }

    public static void setScope(ReferralFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
