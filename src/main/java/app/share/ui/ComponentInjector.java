/*
 * A member-injection helper that assigns the FeatureCoordinator directly to the fragment's
 * coordinator field.
 */
package app.share.ui;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ComponentInjector  {

    public static void injectKey(SharedMessageFragment fragment, FeatureCoordinator coordinator) {
        fragment.coordinator = coordinator;
    }
}
