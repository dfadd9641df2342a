package app.authorization;

import app.core.coordinator.MembersInjector;

/**
 * Sets only the coordinator field of the dialog fragment.
 */
public abstract class StateBinder {
    public static void setState(ConfirmDialogFragment target, MembersInjector coordinator) {
        target.coordinator = coordinator;
    }
}
