/*
 * Resolves a FeatureCoordinator from FeatureCoordinatorProvider's productDetailsCoordinator with
 * the given Cicerone. It throws NullPointerException on null; storageInjector uses it.
 */
package app.di14;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class StorageAccessor implements Factory {
    public static FeatureCoordinator provide(FeatureCoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.productDetailsCoordinator(consumerHandle));
    }
}
