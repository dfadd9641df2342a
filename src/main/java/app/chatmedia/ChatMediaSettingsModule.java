package app.chatmedia;

import RA.g_2;

import app.chatmedia.ChatMediaSettingsDi.ChatMediaDependencies;
import app.chatmedia.ChatMediaSettingsDi.ChatMediaSettingsHost;
import app.chatmedia.ChatMediaSettingsDi.ChatMediaSettingsHost.ChatMediaFragmentFactory;
import app.core.coordinator.MembersInjector;
import app.ui.ErrorHandler;

import chatvideos.ChatVideosRepository;

import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsPresenter;

public abstract class ChatMediaSettingsModule {
    public static ChatMediaSettingsHost.ChatMediaFragmentFactory create() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements ChatMediaFragmentFactory {
        @Override
        public ChatMediaSettingsHost create(ChatMediaDependencies chatMediaDependencies) {
            // The dependencies argument is checked before the component is built.
            g_2.b(chatMediaDependencies);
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
            // The getter names do not match the types they are cast to; the casts fail at runtime
            // if the provided objects differ.
            return new ChatMediaSettingsPresenter((ChatVideosRepository) g_2.d(parent.getPermissions()), (ErrorHandler) g_2.d(parent.getFavouritesFlow()), (MembersInjector) g_2.d(parent.getMembersInjector()));
        }
    }
}
