/*
 * Assigns the given FeatureCoordinator straight to a ContactConversationFragment's coordinator
 * field; passing null clears it.
 */
package app.inject3;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class DependencyInjector {
    public static void injectDependency(ContactConversationFragment instance, FeatureCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
