/*
 * Delegates to CoordinatorAccessor.payNowWidgetCoordinator with the supplied Cicerone and rejects
 * a null result with NullPointerException via checkNotNullFromProvides.
 */
package app.coordinators;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ThirdResolver implements Factory<FeatureCoordinator> {

    public static FeatureCoordinator resolve(CoordinatorAccessor three, Cicerone clientId) {

        return Preconditions.checkNotNullFromProvides(three.payNowWidgetCoordinator(clientId));
    }

}
