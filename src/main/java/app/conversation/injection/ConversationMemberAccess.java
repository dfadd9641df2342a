package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class ConversationMemberAccess implements RA.d_2 {

    /**
     * Casts the payNowCoordinator result to MembersInjector. Any other type throws
     * ClassCastException.
     */
    public static MembersInjector memberOf(PayNowCoordinatorProvider provider, ConsumerHandle source) {
        return (MembersInjector) RA.g_2.e(provider.payNowCoordinator(source));
    }
}
