/*
 * Dagger factory that takes a PreferenceKeys from the injected provider and wraps it in an
 * AppStateInfoWrapper.
 */
package app.provider6;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.preferences.PreferenceKeys;

public final class TextSourceProvider implements Factory {
    public TextSourceProvider(Provider listingSource) {
        this.listingSource = listingSource;
    }

    private final Provider listingSource;

    @Override
    public AppStateInfoWrapper get() {
        // Every call asks the provider again and builds a new wrapper. The cast throws
        // ClassCastException if the provider yields anything other than PreferenceKeys.
        return wrap((PreferenceKeys) listingSource.get());
    }

    public static TextSourceProvider create(Provider listingSource) {
        return new TextSourceProvider(listingSource);
    }

    /**
     * Static path that builds the wrapper directly from a PreferenceKeys, without going through a
     * provider.
     */
    public static AppStateInfoWrapper wrap(PreferenceKeys listingSource) {
        return new AppStateInfoWrapper(listingSource);
    }
}
