package app.di9;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SecondaryInjectorFactory implements Factory {
    public static MembersInjector provideSecondaryInjector(ActionModel instance, ConsumerHandle entity) {
        // As with the primary injector, a null from the module method fails here instead of
        // reaching the caller.
        return (MembersInjector) Preconditions.checkNotNullFromProvides(instance.getSecondaryInjector(entity));
    }
}
