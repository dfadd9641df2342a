package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

public abstract class ChatDependencies implements dagger.internal.Factory {

    public static FeatureCoordinator provide(MediaModel mediaModel, Cicerone consumerHandle) {
        // The result passes through dagger.internal.Preconditions.e before it is returned as a FeatureCoordinator.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(mediaModel.chatInjector(consumerHandle));
    }

}
