/*
 * Builds a hand-written Dagger-style component for the chat media settings screen. create()
 * returns a factory. The factory rejects a null dependencies object and wraps it in a component,
 * whose getPresenter() reads three values from those dependencies to build a new presenter.
 */
package app.chatmedia;

import dagger.internal.Preconditions;

import app.chatmedia.ChatMediaSettingsScreen.ChatMediaDependencies;
import app.chatmedia.ChatMediaSettingsScreen.ChatMediaSettingsHost;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import app.chat.repository.ChatVideosRepository;

import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsPresenter;

public abstract class ChatMediaSettingsModule {
    public static ChatMediaSettingsHost.ChatMediaFragmentFactory create() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements ChatMediaSettingsHost.ChatMediaFragmentFactory {
        @Override
        public ChatMediaSettingsHost create(ChatMediaDependencies chatMediaDependencies) {
            // Fails fast here, so a null dependencies object cannot reach the component and
            // surface later as a failure inside getPresenter().
            Preconditions.checkNotNull(chatMediaDependencies);
            return new ComponentImpl(chatMediaDependencies);
        }
    }

    private static final class ComponentImpl extends ChatMediaSettingsHost {
        private final ComponentImpl component = this;
        private final ChatMediaDependencies parent;

        private ComponentImpl(ChatMediaDependencies chatMediaDependencies) {
            this.parent = chatMediaDependencies;
        }

        @Override
        public void inject(ChatMediaSettingsFragment chatMediaSettingsFragment) {
        }

        @Override
        public ChatMediaSettingsPresenter getPresenter() {
            // No presenter is cached, so each call asks the dependencies again.
            // checkNotNullFromComponent throws if any of the three getters returns null.
            return new ChatMediaSettingsPresenter((ChatVideosRepository) Preconditions.checkNotNullFromComponent(parent.getPermissions()), (ErrorHandler) Preconditions.checkNotNullFromComponent(parent.getFavouritesFlow()), (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parent.getMembersInjector()));
        }
    }
}
