/*
 * Offers one static helper that turns a Cicerone into the select-payment FeatureCoordinator
 * through the module, and throws NullPointerException if the module returns null.
 */
package app.component7;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Preconditions;
import app.provide.Provider;

public abstract class SelectPaymentCoordinatorProvider implements Provider {
    public static FeatureCoordinator provide(FeatureCoordinatorModule module, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNull(module.provideSelectPaymentCoordinator(consumerHandle));
    }
}
