package app.inject.component2;

import dagger.internal.Preconditions;
import app.di9.InstanceFactory;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static resolver for the wallet subscriptions coordinator keyed by a consumer handle.
 */
public abstract class SecondBindingResolver implements InstanceFactory<Coordinator> {

    public static Coordinator resolve(CoordinatorProvider componentParam, ConsumerHandle client) {

        // Fails if the provider yields no coordinator.
        return Preconditions.checkNotNullFromProvides(componentParam.getWalletSubscriptionsCoordinator(client));
    }

}
