package app.di9;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static-only holder; the coordinator comes from getPayNowCoordinator.
 */
public abstract class FormatterModule implements RA.d_2 {
    public static MembersInjector provideFormatter(PayNowCoordinators instance, ConsumerHandle injectionConsumer) {
        // RA.g_2.e wraps the result before the cast; the cast expects a MembersInjector.
        return (MembersInjector) RA.g_2.e(instance.getPayNowCoordinator(injectionConsumer));
    }
}
