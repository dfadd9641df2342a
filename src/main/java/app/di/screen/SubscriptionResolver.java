/*
 * Asks a CropImageCoordinatorProvider for a FeatureCoordinator built on the given Cicerone. If the
 * provider returns null, it throws rather than returning a null coordinator.
 */
package app.di.screen;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SubscriptionResolver implements Provider {
    public static FeatureCoordinator unwrapSubscription(CropImageCoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getCoordinator(consumerHandle));
    }
}
