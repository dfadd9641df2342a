/*
 * Resolves the block FeatureCoordinator from a CoordinatorFactory and a Cicerone, throwing
 * NullPointerException on a null result. ComponentImpl.getBlockCoordinator calls it on every
 * request.
 */
package app.catalog4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComponentUtil implements Factory {

    public static FeatureCoordinator createFromBinding(CoordinatorFactory coordinatorFactory, Cicerone consumerHandle) {
        return Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForBlock(consumerHandle));
    }
}
