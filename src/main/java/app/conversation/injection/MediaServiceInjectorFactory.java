/*
 * Builds an object that fills in the members of a ChatAutoSaveMediaService from a ContentResolver
 * and a ChatDependencyProvider. The factory null-checks both inputs and creates
 * MediaServiceInjector with a new LocalDataSourceFactory. Its initialize method wires one cached
 * provider for the message mapper, built from the content resolver and from a Moshi read through
 * ResolverProvider. onMediaSaved then injects a repository, a cache store, that mapper and a
 * session store into the given service.
 */
package app.conversation.injection;

import android.content.ContentResolver;

import answer.MessageContentMapper;
import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaService;
import session.AutoSaveMembersInjector;

public abstract class MediaServiceInjectorFactory {
    public static AutoSaveMediaSubscriber.AutoSaveMediaSubscriberFactory createFactory() {
        return new MediaServiceInjectorFactoryImpl();
    }

    private static final class MediaServiceInjectorFactoryImpl implements AutoSaveMediaSubscriber.AutoSaveMediaSubscriberFactory {
        @Override
        public AutoSaveMediaSubscriber create(ContentResolver contentResolver, ChatDependencyProvider chatDependencyProvider) {
            // Both inputs are checked before anything is built, so a null argument throws
            // NullPointerException from create itself.
            dagger.internal.Preconditions.checkNotNull(contentResolver);
            dagger.internal.Preconditions.checkNotNull(chatDependencyProvider);
            return new MediaServiceInjector(new LocalDataSourceFactory(), chatDependencyProvider, contentResolver);
        }
    }

    private static final class MediaServiceInjector implements AutoSaveMediaSubscriber {
        private final ChatDependencyProvider chatDependencyProvider;

        private final MediaServiceInjector mediaServiceInjector = this;

        private dagger.internal.Provider contentResolverProvider;

        private dagger.internal.Provider resolverProvider;

        private dagger.internal.Provider mediaServiceProvider;

        private MediaServiceInjector(LocalDataSourceFactory localDataSourceFactoryParam, ChatDependencyProvider chatDependencyProviderParam, ContentResolver contentResolverParam) {
            this.chatDependencyProvider = chatDependencyProviderParam;
            initialize(localDataSourceFactoryParam, chatDependencyProviderParam, contentResolverParam);
        }

        private void initialize(final LocalDataSourceFactory localDataSourceFactoryParam, final ChatDependencyProvider chatDependencyProviderParam, ContentResolver contentResolverParam) {
            // Wraps the given resolver in a fixed-value provider, so it always returns that one
            // instance.
            this.contentResolverProvider = dagger.internal.InstanceFactory.create(contentResolverParam);
            this.resolverProvider = new ResolverProvider(chatDependencyProviderParam);
            // Cached. The mapper is built once per injector and shared by every service that this
            // injector fills.
            this.mediaServiceProvider = dagger.internal.DoubleCheck.provider(ContentResolverProvider.create(localDataSourceFactoryParam, contentResolverProvider, resolverProvider));
        }

        /**
         * Sets four members in order. A null from the dependency provider throws
         * NullPointerException and leaves the members before it already set.
         */
        private ChatAutoSaveMediaService injectMembers(ChatAutoSaveMediaService instance) {
            AutoSaveMembersInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(chatDependencyProvider.getAccountRepository()));
            // The cache-store member receives the value of getAnalyticsReporter.
            AutoSaveMembersInjector.injectCacheStore(instance, dagger.internal.Preconditions.checkNotNullFromComponent(chatDependencyProvider.getAnalyticsReporter()));
            AutoSaveMembersInjector.injectMessageMapper(instance, (MessageContentMapper) mediaServiceProvider.get());
            AutoSaveMembersInjector.injectSessionStore(instance, dagger.internal.Preconditions.checkNotNullFromComponent(chatDependencyProvider.getSessionStore2()));
            return instance;
        }

        @Override
        public void onMediaSaved(ChatAutoSaveMediaService chatAutoSaveMediaService) {
            injectMembers(chatAutoSaveMediaService);
        }

        /**
         * Reads getNetworkClient on every get and casts it to Moshi. It throws
         * NullPointerException if the result is null.
         */
        private static final class ResolverProvider implements dagger.internal.Provider {
            private final ChatDependencyProvider chatDependencyProvider;

            ResolverProvider(ChatDependencyProvider chatDependencyProvider) {
                this.chatDependencyProvider = chatDependencyProvider;
            }

            @Override
            public com.squareup.moshi.Moshi get() {
                return (com.squareup.moshi.Moshi) dagger.internal.Preconditions.checkNotNullFromComponent(chatDependencyProvider.getNetworkClient());
            }
        }
    }
}
