/*
 * Asks `PayNowCoordinators` for the subscription coordinator bound to the given `Cicerone`, and
 * throws `NullPointerException` if it returns null.
 */
package app.banner2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class RequestModule implements javax.inject.Provider {
    /**
     * Called on each `getSubscriptionInjector` call, so nothing is cached at this level.
     */
    public static FeatureCoordinator provideRequestFactory(PayNowCoordinators coordinators, Cicerone consumerHandle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.subscriptionCoordinator(consumerHandle));
    }
}
