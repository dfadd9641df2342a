package app.di9;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static-only holder; the coordinator comes from getPayNowCoordinator.
 */
public abstract class FormatterModule implements dagger.internal.Factory {
    public static MembersInjector provideFormatter(PayNowCoordinators instance, ConsumerHandle injectionConsumer) {
        // dagger.internal.Preconditions.e wraps the result before the cast; the cast expects a MembersInjector.
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPayNowCoordinator(injectionConsumer));
    }
}
