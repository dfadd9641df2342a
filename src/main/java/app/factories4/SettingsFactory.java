/*
 * Dagger factory that returns the DataStore built by
 * StorageModule.provideAnnouncementDisplayDataStore for a Context, rejecting null.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

public final class SettingsFactory implements Factory {

    private final StorageModule module;
    /**
     * Must yield an Android Context, because get() casts its value.
     */
    private final Provider contextProvider;

    public SettingsFactory(StorageModule aModule, Provider aContext) {
        module = aModule;
        contextProvider = aContext;
    }

    public static SettingsFactory create(StorageModule aModule, Provider aContext) {
        return new SettingsFactory(aModule, aContext);
    }

    /**
     * Returns the same raw DataStore type as CurrencyFactory but from a different module method,
     * so the static type alone does not tell the two apart.
     */
    public static androidx.datastore.core.DataStore provideSettings(StorageModule aModule, Context aContext) {
        // The module's result passes through Preconditions.e before the cast.
        return (androidx.datastore.core.DataStore) Preconditions.checkNotNullFromProvides(aModule.provideAnnouncementDisplayDataStore(aContext));
    }

    @Override
    public androidx.datastore.core.DataStore get() {
        return provideSettings(module, (Context) contextProvider.get());
    }
}
