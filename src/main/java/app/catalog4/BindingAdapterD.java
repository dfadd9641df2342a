/*
 * Hands the Cicerone to CoordinatorFactory.coordinatorForLoyalty and casts the returned value to
 * FeatureCoordinator. A null result makes checkNotNullFromProvides throw a NullPointerException.
 */
package app.catalog4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindingAdapterD implements Factory {
    public static FeatureCoordinator lookup(CoordinatorFactory coordinatorFactory, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForLoyalty(consumerHandle));
    }
}
