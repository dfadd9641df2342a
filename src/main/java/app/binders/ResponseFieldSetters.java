package app.binders;

import app.core.coordinator.MembersInjector;
import app.ui.ErrorHandler;

/**
 * Field setters for SelectPaymentFragment. They assign directly and accept null as given.
 */
public abstract class ResponseFieldSetters {
    public static void setPrimary(SelectPaymentFragment fragment, MembersInjector coordinator) {
        fragment.coordinator = coordinator;
    }

    /**
     * Overwrites any earlier handler. The last call wins.
     */
    public static void setSecondary(SelectPaymentFragment fragment, ErrorHandler errorHandler) {
        fragment.errorHandler = errorHandler;
    }
}
