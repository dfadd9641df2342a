/*
 * Builds the error-step FeatureCoordinator from CheckoutStepCoordinators.errorCoordinator around
 * the given Cicerone.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ErrorCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * The checkout component calls this with its cached Cicerone. A null coordinator throws
     * NullPointerException.
     */
    public static FeatureCoordinator provideBinding(
            final CheckoutStepCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.errorCoordinator(context));
    }
}
