/*
 * Static provider that asks PayNowCoordinators for its pay-now subscription coordinator for a
 * given Cicerone; checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package app.di9;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class AltFormatterModule implements dagger.internal.Factory {
    public static FeatureCoordinator provideAltFormatter(PayNowCoordinators instance, Cicerone injectionConsumer) {
        // Result goes through dagger.internal.Preconditions.e and is cast to FeatureCoordinator.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPayNowSubscriptionCoordinator(injectionConsumer));
    }
}
