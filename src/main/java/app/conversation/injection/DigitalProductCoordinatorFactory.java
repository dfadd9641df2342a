package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static lookup only. The coordinator is picked by the Cicerone passed in, and the result
 * goes through dagger.internal.Preconditions.e.
 */
public abstract class DigitalProductCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(DigitalProductCoordinators coordinators,
            Cicerone handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getDigitalProductCoordinator(handle));
    }
}
