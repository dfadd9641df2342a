package app.component8;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import app.component8.Factory;
import dagger.internal.Preconditions;

public abstract class ProviderHelper implements Factory {

    public static FeatureCoordinator provide(SubscriptionsCoordinator instance, ConsumerHandle delegate) {
        // A null from the coordinator is rejected here, not passed on to callers.
        return Preconditions.checkNotNullFromProvides(instance.provideMessageHandler(delegate));
    }
}
