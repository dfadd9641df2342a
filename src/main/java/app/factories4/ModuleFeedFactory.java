package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;

import app.messagemedia.MessageListSerializer;
import app.messagemedia.MessageMediaMapper;

import app.context2.MessageListRepository;

import app.store.MappedStore;

/**
 * Builds the saved media message list MappedStore from a ProviderSet, a mapper, a serializer and a
 * MessageListRepository.
 */
public final class ModuleFeedFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 providerSetProvider;
    private final h_2 messageMediaMapperProvider;
    private final h_2 messageListSerializerProvider;
    private final h_2 repositoryProvider;

    public ModuleFeedFactory(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 messageMediaMapperProvider, h_2 messageListSerializerProvider, h_2 repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.messageMediaMapperProvider = messageMediaMapperProvider;
        this.messageListSerializerProvider = messageListSerializerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ModuleFeedFactory create(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 messageMediaMapperProvider, h_2 messageListSerializerProvider, h_2 repositoryProvider) {
        return new ModuleFeedFactory(module, contextProvider, providerSetProvider, messageMediaMapperProvider, messageListSerializerProvider, repositoryProvider);
    }

    /**
     * The repository is passed into the module factory next to the mapper and the serializer, so
     * the store is built with that repository as a dependency.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, MessageMediaMapper messageMediaMapper, MessageListSerializer messageListSerializer, MessageListRepository repository) {
        // The result goes through g_2.e before the cast, as in the other factories here.
        return (MappedStore) g_2.e(module.createSaveMediaMessageListStore(context, set, messageMediaMapper, messageListSerializer, repository));
    }

    @Override
    public MappedStore get() {
        // All five dependencies are fetched again on every get() call, so when a new value is
        // built depends on each h_2 and not on this class.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (MessageMediaMapper) this.messageMediaMapperProvider.get(), (MessageListSerializer) this.messageListSerializerProvider.get(), (MessageListRepository) this.repositoryProvider.get());
    }
}
