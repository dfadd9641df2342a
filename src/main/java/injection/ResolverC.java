package injection;

import coordinator.Coordinator;
import injection.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

/**
 * Like ResolverB, but selects the subscription coordinator from the same module.
 */
public abstract class ResolverC implements Factory {
    public static Coordinator resolve(
            PayNowCoordinatorProvider module, ConsumerHandle consumerHandle) {
        // A null from the module throws here instead of being handed to callers.
        return Preconditions.checkNotNullFromProvides(module.providePayNowSubscriptionCoordinator(consumerHandle));
    }
}
