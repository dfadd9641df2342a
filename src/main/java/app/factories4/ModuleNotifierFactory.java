/*
 * Builds a MappedStore by passing five resolved values to StorageModule.createUserProfileStore: a
 * Context, a ProviderSet, a UserProfileProtoConverter, a UserProfileDataStoreSerializer and a
 * UserProfileStorage. The Providers are only stored at construction, then read in
 * provideInstance's parameter order each time get() is called. Only provideInstance touches the
 * module, so a change to the module method's signature needs edits there and in get().
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;

import app.profile.storage.UserProfileProtoConverter;
import app.profile.storage.UserProfileDataStoreSerializer;

import app.context3.UserProfileStorage;

import app.store.MappedStore;

public final class ModuleNotifierFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider providerSetProvider;
    private final Provider converterProvider;
    private final Provider serializerProvider;
    /**
     * The fifth Provider, cast to UserProfileStorage in get(); it must be passed last to both the
     * constructor and create.
     */
    private final Provider storageProvider;

    public ModuleNotifierFactory(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider converterProvider, Provider serializerProvider, Provider storageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
        this.storageProvider = storageProvider;
    }

    public static ModuleNotifierFactory create(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider converterProvider, Provider serializerProvider, Provider storageProvider) {
        return new ModuleNotifierFactory(module, contextProvider, providerSetProvider, converterProvider, serializerProvider, storageProvider);
    }

    /**
     * Static so that callers holding resolved values can skip the Providers.
     * checkNotNullFromProvides throws NullPointerException if the module method returns null.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, UserProfileProtoConverter userProfileProtoConverter, UserProfileDataStoreSerializer userProfileDataStoreSerializer, UserProfileStorage userProfileStorage) {
        // The result goes through Preconditions.e before the cast to MappedStore.
        return (MappedStore) Preconditions.checkNotNullFromProvides(module.createUserProfileStore(context, set, userProfileProtoConverter, userProfileDataStoreSerializer, userProfileStorage));
    }

    @Override
    public MappedStore get() {
        // The five get() calls run left to right, so a Provider that throws stops the later ones
        // from being read and no store is built.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (UserProfileProtoConverter) this.converterProvider.get(), (UserProfileDataStoreSerializer) this.serializerProvider.get(), (UserProfileStorage) this.storageProvider.get());
    }
}
