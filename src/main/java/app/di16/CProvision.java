/*
 * Supplies the subscription FeatureCoordinator by calling subscriptionCoordinator with a Cicerone
 * handle; Preconditions.checkNotNull makes a null result throw instead of being injected.
 */
package app.di16;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class CProvision implements Factory {
    public static FeatureCoordinator provide(FeatureCoordinators coordinators, Cicerone handle) {
        return (FeatureCoordinator) Preconditions.checkNotNull(coordinators.subscriptionCoordinator(handle));
    }
}
