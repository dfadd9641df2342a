package app.phone.ui;

import app.core.coordinator.Coordinator;

public abstract class SessionInjector {
    /**
     * Injects coordinator.
     *
     * @param instance where to inject
     * @param coordinator coordinator
     */
    public static void setSession(PhoneEditorFragment instance, Coordinator coordinator) {
        // Overwrites any coordinator the fragment already holds; null is stored as given.
        instance.coordinator = coordinator;
    }




}
