/*
 * Builds the guest-mode FeatureCoordinator from DigitalProductCoordinators.guestModeCoordinator
 * around the given Cicerone.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GuestModeCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * The product component passes its cached Cicerone here. A null result from the module throws
     * NullPointerException.
     */
    public static FeatureCoordinator provideBinding(final DigitalProductCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.guestModeCoordinator(context));
    }
}
