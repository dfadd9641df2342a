/*
 * Returns the coordinator built by CoordinatorAccessor.payNowSubscriptionCoordinator for the given
 * Cicerone, or throws NullPointerException through checkNotNullFromProvides if it is null.
 */
package app.coordinators;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class SecondResolver implements Factory<FeatureCoordinator> {

    public static FeatureCoordinator resolve(CoordinatorAccessor two, Cicerone clientId) {

        return Preconditions.checkNotNullFromProvides(two.payNowSubscriptionCoordinator(clientId));
    }

}
