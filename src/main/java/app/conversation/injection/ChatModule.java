/*
 * Wraps ChatCoordinatorProvider.createGroupCoordinator in a static provider method that throws a
 * NullPointerException through Preconditions when the coordinator built for the given Cicerone is
 * null.
 */
package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Cicerone;

public abstract class ChatModule implements Factory {
    public static FeatureCoordinator provideConversationGateway(ChatCoordinatorProvider coordinatorProvider, Cicerone consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.createGroupCoordinator(consumerHandle));
    }
}
