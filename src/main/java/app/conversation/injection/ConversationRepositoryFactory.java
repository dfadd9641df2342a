/*
 * Supplies a FeatureCoordinator by asking the given TierUi module to build one from a Cicerone,
 * and throws a NullPointerException if the module returns null.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConversationRepositoryFactory implements Factory {
    public static FeatureCoordinator provideRepository(TierUi module, Cicerone userRepository) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.createMembersInjector(userRepository));
    }
}
