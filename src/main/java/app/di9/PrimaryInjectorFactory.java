package app.di9;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrimaryInjectorFactory implements Factory {
    public static FeatureCoordinator providePrimaryInjector(ActionModel instance, ConsumerHandle entity) {
        // Preconditions.e rejects a null from the module method, so callers of this provider never
        // receive null.
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.getPrimaryInjector(entity));
    }
}
