/*
 * Produces a MappedStore for the graph by gathering five values and passing them, with the held
 * StorageModule, to createSaveMediaMessageListStore. The values are a Context, a ProviderSet, a
 * MessageMediaMapper, a MessageListSerializer and a MessageListRepository. Building the factory
 * through create or the constructor only stores references; nothing is resolved until get() runs.
 * The static provideInstance is the single path to the module method: get() uses it, and it can be
 * called directly when the values are already resolved.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;

import app.messagemedia.MessageListSerializer;
import app.messagemedia.MessageMediaMapper;

import app.context2.MessageListRepository;

import app.store.MappedStore;

public final class ModuleFeedFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    /**
     * The ProviderSet goes in as the second argument, right after the Context, matching the module
     * method's parameter order.
     */
    private final Provider providerSetProvider;
    private final Provider messageMediaMapperProvider;
    private final Provider messageListSerializerProvider;
    private final Provider repositoryProvider;

    /**
     * Arguments are stored without null checks, so a null Provider fails only when get()
     * dereferences it.
     */
    public ModuleFeedFactory(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider messageMediaMapperProvider, Provider messageListSerializerProvider, Provider repositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.messageMediaMapperProvider = messageMediaMapperProvider;
        this.messageListSerializerProvider = messageListSerializerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ModuleFeedFactory create(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider messageMediaMapperProvider, Provider messageListSerializerProvider, Provider repositoryProvider) {
        return new ModuleFeedFactory(module, contextProvider, providerSetProvider, messageMediaMapperProvider, messageListSerializerProvider, repositoryProvider);
    }

    /**
     * When createSaveMediaMessageListStore returns null, checkNotNullFromProvides throws
     * NullPointerException, so a null never reaches the caller as a MappedStore.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, MessageMediaMapper messageMediaMapper, MessageListSerializer messageListSerializer, MessageListRepository repository) {
        // The result goes through Preconditions.e before the cast, as in the other factories here.
        return (MappedStore) Preconditions.checkNotNullFromProvides(module.createSaveMediaMessageListStore(context, set, messageMediaMapper, messageListSerializer, repository));
    }

    @Override
    public MappedStore get() {
        // All five dependencies are fetched again on every get() call, so when a new value is
        // built depends on each Provider and not on this class.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (MessageMediaMapper) this.messageMediaMapperProvider.get(), (MessageListSerializer) this.messageListSerializerProvider.get(), (MessageListRepository) this.repositoryProvider.get());
    }
}
