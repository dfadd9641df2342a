package app.providers4;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import app.providers4.Factory;
import dagger.internal.Preconditions;

public abstract class RouterBinding implements Factory {
    public static MembersInjector provideRouter(PayNowCoordinatorsModule instance, ConsumerHandle consumerHandle) {
        // A null from the module fails here with a provides error instead of reaching callers.
        return (MembersInjector) Preconditions.checkNotNullFromProvides(instance.providePayNowSubscriptionCoordinator(consumerHandle));
    }
}
