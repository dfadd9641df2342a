package app.factories4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import android.content.Context;

/**
 * Builds the limit caps data store through StorageModule.
 */
public final class CurrencyFactory implements d_2 {

    private final StorageModule module;
    private final h_2 contextProvider;

    public CurrencyFactory(StorageModule aModule, h_2 aContext) {
        module = aModule;
        contextProvider = aContext;
    }

    public static CurrencyFactory create(StorageModule aModule, h_2 aContext) {
        return new CurrencyFactory(aModule, aContext);
    }

    public static u2.h_2 provideCurrency(StorageModule aModule, Context aContext) {
        // The module's result passes through g_2.e before the cast.
        return (u2.h_2) g_2.e(aModule.provideLimitCapsDataStore(aContext));
    }

    @Override
    public u2.h_2 get() {
        return provideCurrency(module, (Context) contextProvider.get());
    }
}
