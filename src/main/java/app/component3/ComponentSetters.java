/*
 * Writes a coordinator straight into a SelectDropOffFragment's field; ComponentFactories calls it
 * as the fragment's injection step.
 */
package app.component3;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class ComponentSetters {
    public static void setComponent(SelectDropOffFragment target, FeatureCoordinator coordinator) {
        target.coordinator = coordinator;
    }
}
