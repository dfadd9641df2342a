package app.component2;

import coordinator.Coordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

public abstract class EngineDataSource implements Factory {

    /**
     * Resolves the subscription coordinator for one consumer handle; a null from the provider
     * fails fast here rather than reaching the graph.
     */
    public static Coordinator provideEngineSource(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getPayNowSubscriptionCoordinator(consumerHandle));
    }
}
