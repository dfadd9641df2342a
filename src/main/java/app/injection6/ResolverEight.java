package app.injection6;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;
import inject.BindingFactory;
import inject.Checks;

public abstract class ResolverEight implements BindingFactory {
    /**
     * Returns the module's eighth coordinator for the consumer; a null result fails through
     * Checks.
     */
    public static MembersInjector resolve(AppModule module, ConsumerHandle consumer) {
        return (MembersInjector)Checks.requireFromModule(module.provideEighthCoordinator(consumer));
    }
}
