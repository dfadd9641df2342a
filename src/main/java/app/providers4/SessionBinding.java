/*
 * Static binding helper that asks the module's provideSelectPayNowPaymentCoordinator for a
 * FeatureCoordinator and rejects a null result.
 */
package app.providers4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionBinding implements Factory {
    public static FeatureCoordinator provideSession(PayNowCoordinatorsModule instance, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.provideSelectPayNowPaymentCoordinator(consumerHandle));
    }
}
