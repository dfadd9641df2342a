package app.command;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class WalletTopUpFeatureResolver implements dagger.internal.Factory {
    public static FeatureCoordinator resolve(FeatureCoordinators component, Cicerone lifecycleOwner) {
        // Passes the coordinator built by the component for this lifecycle owner through dagger.internal.Preconditions.e
        // before returning it.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(component.walletTopUpFeature(lifecycleOwner));
    }
}
