/*
 * Static binding helper that asks the module's providePayNowCoordinator for a FeatureCoordinator,
 * given a Cicerone, and throws NullPointerException if the result is null.
 */
package app.providers4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsBinding implements Factory {
    public static FeatureCoordinator provideAnalytics(PayNowCoordinatorsModule instance, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(instance.providePayNowCoordinator(consumerHandle));
    }
}
