package app.banner2;

import dagger.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class RequestModule implements inject.Provider {
    /**
     * This delegates to the coordinators and fails if the subscription coordinator it returns is
     * null.
     */
    public static MembersInjector provideRequestFactory(PayNowCoordinators coordinators, ConsumerHandle consumerHandle) {
        return inject.Preconditions.checkNotNullFromProvides(coordinators.subscriptionCoordinator(consumerHandle));
    }
}
