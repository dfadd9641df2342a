package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ConversationMemberAccess implements dagger.internal.Factory {

    /**
     * Casts the payNowCoordinator result to FeatureCoordinator. Any other type throws
     * ClassCastException.
     */
    public static FeatureCoordinator memberOf(PayNowCoordinatorProvider provider, Cicerone source) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(provider.payNowCoordinator(source));
    }
}
