package app.di9;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Static-only holder; the coordinator comes from getPayNowCoordinator.
 */
public abstract class FormatterModule implements dagger.internal.Factory {
    public static FeatureCoordinator provideFormatter(PayNowCoordinators instance, ConsumerHandle injectionConsumer) {
        // dagger.internal.Preconditions.e wraps the result before the cast; the cast expects a FeatureCoordinator.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPayNowCoordinator(injectionConsumer));
    }
}
