package app.coordinators;

import dagger.internal.Preconditions;
import app.di9.InstanceFactory;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

import com.ixbevex.toyou.android.app.ui.chat.conversations.CoordinatorFactory;

/**
 * Resolves the guest mode coordinator from the coordinator factory.
 */
public abstract class SeventhResolver implements InstanceFactory<Coordinator> {

    public static Coordinator resolve(CoordinatorFactory chatViewModel,
            ConsumerHandle identity) {

        // Fails instead of returning nothing when the factory yields no coordinator.
        return Preconditions.checkNotNullFromProvides(chatViewModel.provideGuestModeCoordinator(identity));
    }

}
