/*
 * Dagger factory that asks StorageModule.provideLimitCapsDataStore for a DataStore built from a
 * Context, then rejects a null result before returning it.
 */
package app.factories4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

public final class CurrencyFactory implements Factory {

    private final StorageModule module;
    private final Provider contextProvider;

    public CurrencyFactory(StorageModule aModule, Provider aContext) {
        module = aModule;
        contextProvider = aContext;
    }

    public static CurrencyFactory create(StorageModule aModule, Provider aContext) {
        return new CurrencyFactory(aModule, aContext);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so this
     * method never returns a null DataStore.
     */
    public static androidx.datastore.core.DataStore provideCurrency(StorageModule aModule, Context aContext) {
        // The module's result passes through Preconditions.e before the cast.
        return (androidx.datastore.core.DataStore) Preconditions.checkNotNullFromProvides(aModule.provideLimitCapsDataStore(aContext));
    }

    @Override
    public androidx.datastore.core.DataStore get() {
        // The Context is fetched anew on each get(), and the module call repeats each time.
        return provideCurrency(module, (Context) contextProvider.get());
    }
}
