package app.di9;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Same as FormatterModule but reads getPayNowSubscriptionCoordinator instead.
 */
public abstract class AltFormatterModule implements dagger.internal.Factory {
    public static MembersInjector provideAltFormatter(PayNowCoordinators instance, ConsumerHandle injectionConsumer) {
        // Result goes through dagger.internal.Preconditions.e and is cast to MembersInjector.
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPayNowSubscriptionCoordinator(injectionConsumer));
    }
}
