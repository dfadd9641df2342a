/*
 * Asks a ProductOrderCoordinatorFactory for a coordinator bound to the given Cicerone, and throws
 * a NullPointerException when the factory returns null.
 */
package app.component5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class FeatureComponentResolver implements Factory {
    public static FeatureCoordinator resolve(ProductOrderCoordinatorFactory coordinatorFactory, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinator(consumerHandle));
    }
}
