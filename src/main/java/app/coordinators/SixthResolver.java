package app.coordinators;

import dagger.internal.Preconditions;
import app.di9.InstanceFactory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.toyou.android.app.ui.chat.conversations.CoordinatorFactory;

/**
 * Resolves the force-update coordinator from the coordinator factory.
 */
public abstract class SixthResolver implements InstanceFactory<FeatureCoordinator> {

    public static FeatureCoordinator resolve(CoordinatorFactory chatViewModel,
            Cicerone identity) {

        // Fails instead of returning nothing when the factory yields no coordinator.
        return Preconditions.checkNotNullFromProvides(chatViewModel.provideForceUpdateCoordinator(identity));
    }

}
