/*
 * Builds the dependency graph for the chat photos settings screen. builder() returns a factory
 * whose create() rejects a null ChatMediaSettingsDeps and wraps that object in a component that
 * holds nothing else. Each getPresenter() call reads the video repository, error handler and
 * coordinator from the deps and constructs a new ChatPhotosSettingsPresenter, so nothing is cached
 * between calls.
 */
package app.chatphotos.di;

import dagger.internal.Preconditions;

import app.chatmedia.ChatVideosRepository;
import app.chatphotos.di.ChatMediaSettings.ChatMediaSettingsComponent;
import app.chatphotos.di.ChatMediaSettings.ChatMediaSettingsDeps;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.more.presentation.chatsettings.photos.ChatPhotosSettingsPresenter;

public abstract class ChatPhotosSettingsComponent {
    public static ChatMediaSettingsComponent.Factory builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements ChatMediaSettingsComponent.Factory {
        @Override
        public ChatMediaSettingsComponent create(ChatMediaSettingsDeps dependencies) {
            // A null deps object fails here with a NullPointerException, before any component
            // exists.
            Preconditions.checkNotNull(dependencies);
            return new ChatPhotosSettingsComponentImpl(dependencies);
        }
    }

    private static final class ChatPhotosSettingsComponentImpl extends ChatMediaSettingsComponent {
        private final ChatMediaSettingsDeps dependencies;
        private final ChatPhotosSettingsComponentImpl self = this;

        private ChatPhotosSettingsComponentImpl(ChatMediaSettingsDeps dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public void bindArgs(SearchParam notificationMediaSettings) {
        }

        @Override
        public ChatPhotosSettingsPresenter getPresenter() {
            // checkNotNullFromComponent throws if any of the three deps accessors returns null, so
            // a deps implementation must supply all three.
            return new ChatPhotosSettingsPresenter((ChatVideosRepository) Preconditions.checkNotNullFromComponent(dependencies.chatVideosRepository()), (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.errorHandler()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.coordinator()));
        }
    }
}
