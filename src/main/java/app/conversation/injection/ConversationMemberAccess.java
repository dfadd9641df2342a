package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ConversationMemberAccess implements dagger.internal.Factory {

    /**
     * Casts the payNowCoordinator result to MembersInjector. Any other type throws
     * ClassCastException.
     */
    public static MembersInjector memberOf(PayNowCoordinatorProvider provider, ConsumerHandle source) {
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(provider.payNowCoordinator(source));
    }
}
