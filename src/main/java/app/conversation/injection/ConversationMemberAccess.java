package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class ConversationMemberAccess implements dagger.internal.Factory {

    /**
     * Casts the payNowCoordinator result to FeatureCoordinator. Any other type throws
     * ClassCastException.
     */
    public static FeatureCoordinator memberOf(PayNowCoordinatorProvider provider, ConsumerHandle source) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(provider.payNowCoordinator(source));
    }
}
