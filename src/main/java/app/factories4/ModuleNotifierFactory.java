package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;

import app.profile.storage.UserProfileProtoConverter;
import app.profile.storage.UserProfileDataStoreSerializer;

import app.context3.UserProfileStorage;

import app.store.MappedStore;

/**
 * Builds the user profile MappedStore from the profile converter, the serializer and a
 * UserProfileStorage.
 */
public final class ModuleNotifierFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 providerSetProvider;
    private final h_2 converterProvider;
    private final h_2 serializerProvider;
    private final h_2 storageProvider;

    public ModuleNotifierFactory(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 converterProvider, h_2 serializerProvider, h_2 storageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.converterProvider = converterProvider;
        this.serializerProvider = serializerProvider;
        this.storageProvider = storageProvider;
    }

    public static ModuleNotifierFactory create(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 converterProvider, h_2 serializerProvider, h_2 storageProvider) {
        return new ModuleNotifierFactory(module, contextProvider, providerSetProvider, converterProvider, serializerProvider, storageProvider);
    }

    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, UserProfileProtoConverter userProfileProtoConverter, UserProfileDataStoreSerializer userProfileDataStoreSerializer, UserProfileStorage userProfileStorage) {
        // The result goes through g_2.e before the cast to MappedStore.
        return (MappedStore) g_2.e(module.createUserProfileStore(context, set, userProfileProtoConverter, userProfileDataStoreSerializer, userProfileStorage));
    }

    @Override
    public MappedStore get() {
        // Each provider is read on every call; the argument order must match provideInstance or a
        // cast fails with ClassCastException.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (UserProfileProtoConverter) this.converterProvider.get(), (UserProfileDataStoreSerializer) this.serializerProvider.get(), (UserProfileStorage) this.storageProvider.get());
    }
}
