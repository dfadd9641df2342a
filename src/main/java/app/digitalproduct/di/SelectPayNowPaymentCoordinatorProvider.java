/*
 * Asks DigitalProductCoordinatorProviders for the coordinator that selects a pay-now payment,
 * bound to the given Cicerone. A null result throws NullPointerException.
 */
package app.digitalproduct.di;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SelectPayNowPaymentCoordinatorProvider implements Factory {
    public static FeatureCoordinator provide(DigitalProductCoordinatorProviders instance, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.provideSelectPayNowPaymentCoordinator(consumerHandle));
    }
}
