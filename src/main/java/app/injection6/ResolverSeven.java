package app.injection6;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import inject.BindingFactory;
import inject.Checks;

public abstract class ResolverSeven implements BindingFactory {
    /**
     * Returns the module's seventh coordinator for the consumer; a null result fails through
     * Checks.
     */
    public static FeatureCoordinator resolve(AppModule module, ConsumerHandle consumer) {
        return (FeatureCoordinator)Checks.requireFromModule(module.provideSeventhCoordinator(consumer));
    }
}
