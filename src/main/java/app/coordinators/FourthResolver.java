/*
 * Gets the FeatureCoordinator from CoordinatorAccessor.selectPayNowPaymentCoordinator for a given
 * Cicerone. checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.coordinators;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class FourthResolver implements Factory<FeatureCoordinator> {

    public static FeatureCoordinator resolve(CoordinatorAccessor three, Cicerone clientId) {

        return Preconditions.checkNotNullFromProvides(three.selectPayNowPaymentCoordinator(clientId));
    }

}
