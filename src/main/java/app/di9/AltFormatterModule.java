package app.di9;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Same as FormatterModule but reads getPayNowSubscriptionCoordinator instead.
 */
public abstract class AltFormatterModule implements RA.d_2 {
    public static MembersInjector provideAltFormatter(PayNowCoordinators instance, ConsumerHandle injectionConsumer) {
        // Result goes through RA.g_2.e and is cast to MembersInjector.
        return (MembersInjector) RA.g_2.e(instance.getPayNowSubscriptionCoordinator(injectionConsumer));
    }
}
