package app.component3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import ru.terrakok.cicerone.Cicerone;

/**
 * Holds only a static helper; the coordinator result passes through Preconditions.e before being returned.
 */
public abstract class ResolverBase implements Factory {
    public static FeatureCoordinator resolveBase(Coordinators coordinators, Cicerone userRepository) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinators.addressPickerCoordinator(userRepository));
    }
}
