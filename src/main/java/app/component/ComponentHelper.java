package app.component;

import app.messaging.ConsumerHandle;
import app.core.coordinator.Coordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComponentHelper implements Factory {
    /**
     * The module result is null-checked with Preconditions.e, so a null coordinator fails
     * immediately. A new one is produced on each call.
     */
    public static Coordinator resolve(CoordinatorProvider module, ConsumerHandle context) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(module.provideCoordinator(context));
    }
}
