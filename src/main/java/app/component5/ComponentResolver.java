/*
 * Asks an OrderDetailsCoordinatorFactory for a coordinator bound to the given Cicerone, and throws
 * a NullPointerException if the factory returns null.
 */
package app.component5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ComponentResolver implements Factory {
    public static FeatureCoordinator resolve(OrderDetailsCoordinatorFactory coordinatorFactory, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinator(consumerHandle));
    }
}
