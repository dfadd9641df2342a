/*
 * Static factory that calls the PayNowCoordinators module's providePayNowSubscriptionCoordinator
 * with the given Cicerone, and throws NullPointerException if the result is null.
 */
package app.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideSeventhDependencyFactory implements Factory {

    public static FeatureCoordinator provide(
        PayNowCoordinators payNowCoordinators,
        Cicerone consumer
    ) {
        return Preconditions.checkNotNullFromProvides(
            payNowCoordinators.providePayNowSubscriptionCoordinator(consumer)
        );
    }
}
