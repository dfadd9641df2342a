package app.banner2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class RequestModule implements inject.Provider {
    /**
     * This delegates to the coordinators and fails if the subscription coordinator it returns is
     * null.
     */
    public static FeatureCoordinator provideRequestFactory(PayNowCoordinators coordinators, ConsumerHandle consumerHandle) {
        return inject.Preconditions.checkNotNullFromProvides(coordinators.subscriptionCoordinator(consumerHandle));
    }
}
