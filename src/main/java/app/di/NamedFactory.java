/*
 * Dagger factory that builds a new AuthTokenRefresher on each get from a String and a Moshi
 * instance, both fetched from their providers at call time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NamedFactory implements Factory {

    private final Provider nameProvider;
    private final Provider settingsProvider;

    public NamedFactory(Provider nameProvider, Provider settingsProvider) {
        this.nameProvider = nameProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NamedFactory create(Provider nameProvider, Provider settingsProvider) {
        return new NamedFactory(nameProvider, settingsProvider);
    }

    public static AuthTokenRefresher newInstance(String name, com.squareup.moshi.Moshi settings) {
        return new AuthTokenRefresher(name, settings);
    }

    @Override
    public AuthTokenRefresher get() {
        // nameProvider must return a String and settingsProvider a Moshi to match the casts;
        // either mismatch throws ClassCastException.
        return newInstance((String) nameProvider.get(), (com.squareup.moshi.Moshi) settingsProvider.get());
    }
}
