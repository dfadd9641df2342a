package app.injection6;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;
import inject.BindingFactory;
import inject.Checks;

public abstract class ResolverNine implements BindingFactory {
    /**
     * Returns the module's ninth coordinator for the consumer; a null result fails through Checks.
     */
    public static MembersInjector resolve(AppModule module, ConsumerHandle consumer) {
        return (MembersInjector)Checks.requireFromModule(module.provideNinthCoordinator(consumer));
    }
}
