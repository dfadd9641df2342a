/*
 * Static setters that assign a FeatureCoordinator and an ErrorHandler into a
 * SelectPaymentFragment's fields, each overwriting its field without a null check.
 */
package app.binders;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class ResponseFieldSetters {
    public static void setPrimary(SelectPaymentFragment fragment, FeatureCoordinator coordinator) {
        fragment.coordinator = coordinator;
    }

    public static void setSecondary(SelectPaymentFragment fragment, ErrorHandler errorHandler) {
        fragment.errorHandler = errorHandler;
    }
}
