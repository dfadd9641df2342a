/*
 * Provides a MappedStore from StorageModule.createPreferencesStore, which takes a Context, a
 * ProviderSet, a PreferenceIdentityConverter and three store objects from app.json. get() resolves
 * all six Providers and forwards them to the static provideInstance, the only code here that calls
 * the module. The factory keeps no result, so each get() yields whatever the module method returns
 * for that call.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import app.callbacks4.ProviderSet;

import app.preferences.PreferenceIdentityConverter;

import app.json.FavoritesStore;
import app.json.PermanentSettingsStore;
import app.json.SettingsStore;

import app.store.MappedStore;

/**
 * Builds the preferences MappedStore from six Provider dependencies, which include three separate json
 * stores.
 */
public final class ModuleRepositoryFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;
    private final Provider providerSetProvider;
    private final Provider converterProvider;
    /**
     * The three store Providers yield distinct types: SettingsStore, FavoritesStore and
     * PermanentSettingsStore. Because the fields are raw Provider, mixing up their order in the
     * constructor shows up as ClassCastException in get(), not as a compile error.
     */
    private final Provider settingsStoreProvider;
    private final Provider favoritesStoreProvider;
    private final Provider permanentSettingsStoreProvider;

    /**
     * Seven references are kept as passed, with no checks; create forwards to this constructor in
     * the same order.
     */
    public ModuleRepositoryFactory(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider converterProvider, Provider settingsStoreProvider, Provider favoritesStoreProvider, Provider permanentSettingsStoreProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.providerSetProvider = providerSetProvider;
        this.converterProvider = converterProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.favoritesStoreProvider = favoritesStoreProvider;
        this.permanentSettingsStoreProvider = permanentSettingsStoreProvider;
    }

    public static ModuleRepositoryFactory create(StorageModule module, Provider contextProvider, Provider providerSetProvider, Provider converterProvider, Provider settingsStoreProvider, Provider favoritesStoreProvider, Provider permanentSettingsStoreProvider) {
        return new ModuleRepositoryFactory(module, contextProvider, providerSetProvider, converterProvider, settingsStoreProvider, favoritesStoreProvider, permanentSettingsStoreProvider);
    }

    /**
     * A null result from createPreferencesStore makes checkNotNullFromProvides throw
     * NullPointerException; otherwise the value is returned unchanged and only cast.
     */
    public static MappedStore provideInstance(StorageModule module, Context context, ProviderSet set, PreferenceIdentityConverter converter, SettingsStore settingsStore, FavoritesStore favoritesStore, PermanentSettingsStore permanentSettingsStore) {
        // The store goes through Preconditions.e before being cast to MappedStore.
        return (MappedStore) Preconditions.checkNotNullFromProvides(module.createPreferencesStore(context, set, converter, settingsStore, favoritesStore, permanentSettingsStore));
    }

    @Override
    public MappedStore get() {
        // Every dependency is fetched anew on each call, so whether values are fresh or shared
        // comes from each Provider's own binding.
        return provideInstance(this.module, (Context) this.contextProvider.get(), (ProviderSet) this.providerSetProvider.get(), (PreferenceIdentityConverter) this.converterProvider.get(), (SettingsStore) this.settingsStoreProvider.get(), (FavoritesStore) this.favoritesStoreProvider.get(), (PermanentSettingsStore) this.permanentSettingsStoreProvider.get());
    }
}
