package app.phone.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class SessionInjector {
    /**
     * Injects coordinator.
     *
     * @param instance where to inject
     * @param coordinator coordinator
     */
    public static void setSession(PhoneEditorFragment instance, FeatureCoordinator coordinator) {
        // Overwrites any coordinator the fragment already holds; null is stored as given.
        instance.coordinator = coordinator;
    }




}
