package app.di9;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SecondaryInjectorFactory implements Factory {
    public static FeatureCoordinator provideSecondaryInjector(ActionModel instance, ConsumerHandle entity) {
        // As with the primary injector, a null from the module method fails here instead of
        // reaching the caller.
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.getSecondaryInjector(entity));
    }
}
