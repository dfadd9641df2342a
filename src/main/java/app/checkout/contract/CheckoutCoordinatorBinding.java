/*
 * Builds the checkout FeatureCoordinator from DigitalProductCoordinators and a Cicerone, and
 * rejects a null result.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CheckoutCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * Passes the Cicerone through unchanged. If checkoutCoordinator returns null, this throws
     * NullPointerException.
     */
    public static FeatureCoordinator provideBinding(final DigitalProductCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.checkoutCoordinator(context));
    }
}
