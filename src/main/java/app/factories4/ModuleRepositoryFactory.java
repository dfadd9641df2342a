package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

import app.callbacks4.ProviderSet;

import app.preferences.PreferenceIdentityConverter;

import app.json.FavoritesStore;
import app.json.PermanentSettingsStore;
import app.json.SettingsStore;

import app.store.MappedStore;

/**
 * Builds the preferences MappedStore from six h_2 dependencies, which include three separate json
 * stores.
 */
public final class ModuleRepositoryFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;
    private final h_2 providerSetProvider;
    private final h_2 converterProvider;
    private final h_2 settingsStoreProvider;
    private final h_2 favoritesStoreProvider;
    private final h_2 permanentSettingsStoreProvider;

    public ModuleRepositoryFactory(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 converterProvider, h_2 settingsStoreProvider, h_2 favoritesStoreProvider, h_2 permanentSettingsStoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.converterProvider = converterProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.favoritesStoreProvider = favoritesStoreProvider;
        this.permanentSettingsStoreProvider = permanentSettingsStoreProvider;
    }

    public static ModuleRepositoryFactory create(StorageModule module, h_2 contextProvider, h_2 providerSetProvider, h_2 converterProvider, h_2 settingsStoreProvider, h_2 favoritesStoreProvider, h_2 permanentSettingsStoreProvider) {
        return new ModuleRepositoryFactory(module, contextProvider, providerSetProvider, converterProvider, settingsStoreProvider, favoritesStoreProvider, permanentSettingsStoreProvider);
    }

    /**
     * The three app.json stores are passed in as separate arguments and not merged here, so
     * createPreferencesStore receives each one as its own argument.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, PreferenceIdentityConverter converter, SettingsStore settingsStore, FavoritesStore favoritesStore, PermanentSettingsStore permanentSettingsStore) {
        // The store goes through g_2.e before being cast to MappedStore.
        return (MappedStore) g_2.e(module.createPreferencesStore(context, set, converter, settingsStore, favoritesStore, permanentSettingsStore));
    }

    @Override
    public MappedStore get() {
        // The three app.json stores are all distinct types, so mixing up their providers fails
        // here with ClassCastException and not later inside the module.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (PreferenceIdentityConverter) this.converterProvider.get(), (SettingsStore) this.settingsStoreProvider.get(), (FavoritesStore) this.favoritesStoreProvider.get(), (PermanentSettingsStore) this.permanentSettingsStoreProvider.get());
    }
}
