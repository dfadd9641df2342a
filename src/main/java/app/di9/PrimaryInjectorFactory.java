package app.di9;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrimaryInjectorFactory implements Factory {
    public static MembersInjector providePrimaryInjector(ActionModel instance, ConsumerHandle entity) {
        // Preconditions.e rejects a null from the module method, so callers of this provider never
        // receive null.
        return (MembersInjector) Preconditions.checkNotNullFromProvides(instance.getPrimaryInjector(entity));
    }
}
