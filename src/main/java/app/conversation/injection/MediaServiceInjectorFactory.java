package app.conversation.injection;

import android.content.ContentResolver;

import answer.MessageContentMapper;
import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaService;
import session.AutoSaveMembersInjector;

/**
 * Makes the subscriber that injects fields into ChatAutoSaveMediaService when media is saved.
 */
public abstract class MediaServiceInjectorFactory {
    public static AutoSaveMediaSubscriber.AutoSaveMediaSubscriberFactory createFactory() {
        return new MediaServiceInjectorFactoryImpl();
    }

    private static final class MediaServiceInjectorFactoryImpl implements AutoSaveMediaSubscriber.AutoSaveMediaSubscriberFactory {
        @Override
        public AutoSaveMediaSubscriber create(ContentResolver contentResolver, ChatDependencyProvider chatDependencyProvider) {
            // Both arguments are checked up front, so a null one fails when the subscriber is
            // created, not when the first media is saved.
            RA.g_2.b(contentResolver);
            RA.g_2.b(chatDependencyProvider);
            // Each create gets its own LocalDataSourceFactory and so its own cached media service.
            return new MediaServiceInjector(new LocalDataSourceFactory(), chatDependencyProvider, contentResolver);
        }
    }

    private static final class MediaServiceInjector implements AutoSaveMediaSubscriber {
        private final ChatDependencyProvider chatDependencyProvider;

        private final MediaServiceInjector mediaServiceInjector = this;

        private RA.h_2 contentResolverProvider;

        private RA.h_2 resolverProvider;

        private RA.h_2 mediaServiceProvider;

        private MediaServiceInjector(LocalDataSourceFactory localDataSourceFactoryParam, ChatDependencyProvider chatDependencyProviderParam, ContentResolver contentResolverParam) {
            this.chatDependencyProvider = chatDependencyProviderParam;
            initialize(localDataSourceFactoryParam, chatDependencyProviderParam, contentResolverParam);
        }

        private void initialize(final LocalDataSourceFactory localDataSourceFactoryParam, final ChatDependencyProvider chatDependencyProviderParam, ContentResolver contentResolverParam) {
            // The content resolver is held as a fixed-value provider so it can be passed to the
            // provider-based factory below.
            this.contentResolverProvider = RA.e_2.a(contentResolverParam);
            this.resolverProvider = new ResolverProvider(chatDependencyProviderParam);
            // Cached, so every saved media item on this subscriber is given the same message
            // mapper.
            this.mediaServiceProvider = RA.c_2.d(ContentResolverProvider.create(localDataSourceFactoryParam, contentResolverProvider, resolverProvider));
        }

        /**
         * Only the message mapper is shared; the repository, reporter and session store are read
         * again from the dependency provider on every injection.
         */
        private ChatAutoSaveMediaService injectMembers(ChatAutoSaveMediaService instance) {
            AutoSaveMembersInjector.injectRepository(instance, RA.g_2.d(chatDependencyProvider.getAccountRepository()));
            AutoSaveMembersInjector.injectCacheStore(instance, RA.g_2.d(chatDependencyProvider.getAnalyticsReporter()));
            AutoSaveMembersInjector.injectMessageMapper(instance, (MessageContentMapper) mediaServiceProvider.get());
            AutoSaveMembersInjector.injectSessionStore(instance, RA.g_2.d(chatDependencyProvider.getSessionStore2()));
            return instance;
        }

        @Override
        public void onMediaSaved(ChatAutoSaveMediaService chatAutoSaveMediaService) {
            injectMembers(chatAutoSaveMediaService);
        }

        /**
         * Reads the network client from the dependency provider on each get, without caching.
         */
        private static final class ResolverProvider implements RA.h_2 {
            private final ChatDependencyProvider chatDependencyProvider;

            ResolverProvider(ChatDependencyProvider chatDependencyProvider) {
                this.chatDependencyProvider = chatDependencyProvider;
            }

            @Override
            public JA.r_2 get() {
                return (JA.r_2) RA.g_2.d(chatDependencyProvider.getNetworkClient());
            }
        }
    }
}
