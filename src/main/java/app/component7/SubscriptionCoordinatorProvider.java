package app.component7;

import app.core.coordinator.MembersInjector;

import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import app.di.Provider;

public abstract class SubscriptionCoordinatorProvider implements Provider {
    /**
     * A null from the module fails immediately in checkNotNull instead of spreading to the
     * injection site.
     */
    public static MembersInjector provide(FeatureCoordinatorModule module, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNull(module.provideSubscriptionCoordinator(consumerHandle));
    }
}
