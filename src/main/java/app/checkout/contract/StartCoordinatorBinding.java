/*
 * Builds the start-step FeatureCoordinator from CheckoutStepCoordinators.startCoordinator and a
 * Cicerone.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StartCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * The checkout component calls this with its cached Cicerone on each getStartCoordinator call.
     * A null result throws.
     */
    public static FeatureCoordinator provideBinding(final CheckoutStepCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.startCoordinator(context));
    }
}
