package app.command;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ShareFeatureResolver implements dagger.internal.Factory {
    public static FeatureCoordinator resolve(FeatureCoordinators component, Cicerone lifecycleOwner) {
        // Passes the share coordinator for this lifecycle owner through dagger.internal.Preconditions.e before returning
        // it.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(component.shareFeature(lifecycleOwner));
    }
}
