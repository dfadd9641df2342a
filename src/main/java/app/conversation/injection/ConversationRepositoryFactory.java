package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provider method exposed for a module binding, with no instance state.
 */
public abstract class ConversationRepositoryFactory implements Factory {
    public static MembersInjector provideRepository(TierUi module, ConsumerHandle userRepository) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(module.createMembersInjector(userRepository));
    }
}
