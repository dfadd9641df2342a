/*
 * Writes the given FeatureCoordinator straight into the target's injector field, replacing any
 * earlier value.
 */
package app.di5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class InjectionHelper {
    public static void injectRepository(FeatureTarget instance, FeatureCoordinator repository) {
        instance.injector = repository;
    }
}
