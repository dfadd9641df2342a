/*
 * Dagger factory for AppInfoProvider: get() reads the ContextHolder provider and hands the value
 * to provideConfig, which builds a new AppInfoProvider on each call.
 */
package app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.core.model.data.system.ContextHolder;

public final class ConfigFactory implements Factory {

    private final Provider contextHolderProvider;

    public ConfigFactory(Provider contextHolderProvider) {
        this.contextHolderProvider = contextHolderProvider;
    }

    public static ConfigFactory create(Provider contextHolderProvider) {
        return new ConfigFactory(contextHolderProvider);
    }

    /**
     * Static, so a caller that already holds a ContextHolder can build one without a factory
     * instance.
     */
    public static AppInfoProvider provideConfig(ContextHolder contextHolder) {
        return new AppInfoProvider(contextHolder);
    }

    @Override
    public AppInfoProvider get() {
        return provideConfig((ContextHolder) contextHolderProvider.get());
    }
}
