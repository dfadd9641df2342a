/*
 * Builds a new SettingsStore on each get call from a Context and a Logger taken from the two
 * providers given at construction. newInstance builds one from values passed directly.
 */
package app.config2;

import dagger.internal.Provider;

import android.content.Context;

import app.crashreporting.Logger;

public final class ConfigFactory implements dagger.internal.Factory {
    private final Provider contextProvider;
    private final Provider configProvider;

    public ConfigFactory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }

    public static ConfigFactory create(Provider provider, Provider provider2) {
        return new ConfigFactory(provider, provider2);
    }

    public static SettingsStore newInstance(Context context, Logger logger) {
        return new SettingsStore(context, logger);
    }

    @Override
    public SettingsStore get() {
        // The providers are raw, so these casts fix the argument types, and a mismatched provider
        // fails with ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (Logger) this.configProvider.get());
    }
}
