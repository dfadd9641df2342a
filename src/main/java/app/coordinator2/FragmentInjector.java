package app.coordinator2;

import app.core.coordinator.MembersInjector;
import app.ui.ErrorHandler;

/**
 * Writes directly to the fragment's fields, so those fields must stay visible within this package.
 */
public abstract class FragmentInjector {
    public static void setBinding(ReferralFragment instance, MembersInjector coordinator) {
        instance.coordinator = coordinator;
    }

    public static void setScope(ReferralFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
