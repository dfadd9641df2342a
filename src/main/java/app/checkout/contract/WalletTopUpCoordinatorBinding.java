/*
 * Builds the wallet top-up FeatureCoordinator from
 * DigitalProductCoordinators.walletTopUpCoordinator around a Cicerone.
 */
package app.checkout.contract;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletTopUpCoordinatorBinding implements Factory<FeatureCoordinator> {

    /**
     * The product component passes its cached Cicerone. A null result from the module throws
     * NullPointerException.
     */
    public static FeatureCoordinator provideBinding(final DigitalProductCoordinators module,
            final Cicerone context) {
        return Preconditions.checkNotNullFromProvides(module.walletTopUpCoordinator(context));
    }
}
