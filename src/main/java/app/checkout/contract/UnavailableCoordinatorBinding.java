/*
 * Builds the unavailable-step FeatureCoordinator from
 * CheckoutStepCoordinators.unavailableCoordinator and a Cicerone.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UnavailableCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * Called by the checkout component with its shared Cicerone. A null coordinator throws
     * NullPointerException.
     */
    public static FeatureCoordinator provideBinding(final CheckoutStepCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.unavailableCoordinator(context));
    }
}
