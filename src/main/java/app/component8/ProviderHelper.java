/*
 * Asks the coordinator for a FeatureCoordinator built around the given Cicerone and rejects a null
 * result with NullPointerException.
 */
package app.component8;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProviderHelper implements Factory {

    public static FeatureCoordinator provide(SubscriptionsCoordinator instance, Cicerone delegate) {
        return Preconditions.checkNotNullFromProvides(instance.provideMessageHandler(delegate));
    }
}
