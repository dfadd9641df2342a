package app.config2;

import RA.h_2;

import android.content.Context;

import app.crashreporting.Logger;

/**
 * Creates a new SettingsStore on each get call, from the Context of the first provider and the
 * Logger of the second.
 */
public final class ConfigFactory implements RA.d_2 {
    private final h_2 contextProvider;
    private final h_2 configProvider;

    public ConfigFactory(h_2 provider, h_2 provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }

    public static ConfigFactory create(h_2 provider, h_2 provider2) {
        return new ConfigFactory(provider, provider2);
    }

    public static SettingsStore newInstance(Context context, Logger logger) {
        return new SettingsStore(context, logger);
    }

    @Override
    public SettingsStore get() {
        return newInstance((Context) this.contextProvider.get(), (Logger) this.configProvider.get());
    }
}
