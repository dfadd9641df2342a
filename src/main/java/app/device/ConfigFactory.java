package app.device;

import RA.d_2;
import RA.h_2;

import app.common.ContextHolder;

/**
 * Each get() builds a new AppInfoProvider.
 */
public final class ConfigFactory implements d_2 {

    private final h_2 sourceProvider;

    public ConfigFactory(h_2 aSource) {
        sourceProvider = aSource;
    }

    public static ConfigFactory create(h_2 aContextHolder) {
        return new ConfigFactory(aContextHolder);
    }

    public static AppInfoProvider provideConfig(ContextHolder aContextHolder) {
        return new AppInfoProvider(aContextHolder);
    }

    @Override
    public AppInfoProvider get() {
        // The provider must yield a ContextHolder, or the cast throws.
        return provideConfig((ContextHolder) sourceProvider.get());
    }
}
