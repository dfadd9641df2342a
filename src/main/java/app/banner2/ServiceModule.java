/*
 * Asks `PayNowCoordinators` for the select-payment coordinator bound to the given `Cicerone`, and
 * throws `NullPointerException` if it returns null.
 */
package app.banner2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ServiceModule implements javax.inject.Provider {
    /**
     * Called on each `getSelectPaymentInjector` call; the result is not stored.
     */
    public static FeatureCoordinator provideServiceRequest(PayNowCoordinators coordinators, Cicerone consumerHandle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.selectPaymentCoordinator(consumerHandle));
    }
}
