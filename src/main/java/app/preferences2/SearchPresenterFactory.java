/*
 * Dagger factory that builds a PreferencesRepository from a PreferenceKeys provider. Each get asks
 * the provider again and returns a new repository, with no caching at this level. The static
 * newInstance lets other code build the same object directly.
 */
package app.preferences2;

import app.preferences.PreferenceKeys;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchPresenterFactory implements Factory {
    private final Provider preferenceKeysProvider;

    public SearchPresenterFactory(Provider preferenceKeysProvider) {
        this.preferenceKeysProvider = preferenceKeysProvider;
    }

    public static SearchPresenterFactory create(Provider preferenceKeysProvider) {
        return new SearchPresenterFactory(preferenceKeysProvider);
    }

    public static PreferencesRepository newInstance(PreferenceKeys preferenceKeys) {
        return new PreferencesRepository(preferenceKeys);
    }

    @Override
    public PreferencesRepository get() {
        // The unchecked cast assumes the provider yields PreferenceKeys; any other type fails here
        // with ClassCastException.
        return newInstance((PreferenceKeys) this.preferenceKeysProvider.get());
    }
}
