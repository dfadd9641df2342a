/*
 * Obtains a FeatureCoordinator from CoordinatorAccessor.payNowCoordinator for the supplied
 * Cicerone, failing with NullPointerException through checkNotNullFromProvides when the result is
 * null.
 */
package app.coordinators;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class FirstResolver implements Factory<FeatureCoordinator> {

    public static FeatureCoordinator resolve(CoordinatorAccessor one, Cicerone clientId) {

        return Preconditions.checkNotNullFromProvides(one.payNowCoordinator(clientId));
    }

}
