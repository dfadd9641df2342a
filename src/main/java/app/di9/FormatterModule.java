package app.di9;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static-only holder; the coordinator comes from getPayNowCoordinator.
 */
public abstract class FormatterModule implements dagger.internal.Factory {
    public static FeatureCoordinator provideFormatter(PayNowCoordinators instance, Cicerone injectionConsumer) {
        // dagger.internal.Preconditions.e wraps the result before the cast; the cast expects a FeatureCoordinator.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPayNowCoordinator(injectionConsumer));
    }
}
