package app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.core.model.data.system.ContextHolder;

/**
 * Each get() builds a new AppInfoProvider.
 */
public final class ConfigFactory implements Factory {

    private final Provider sourceProvider;

    public ConfigFactory(Provider aSource) {
        sourceProvider = aSource;
    }

    public static ConfigFactory create(Provider aContextHolder) {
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
