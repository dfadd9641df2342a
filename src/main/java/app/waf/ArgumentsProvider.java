/*
 * Dagger factory for WafPresenter. Each call to get reads a title string, a RemoteConfigSource, a
 * tag string and a CoroutineScope from four providers, then builds a new presenter through
 * newInstance.
 */
package app.waf;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

import config.RemoteConfigSource;

public final class ArgumentsProvider implements Factory {
    private final Provider stateProvider;
    private final Provider tagProvider;
    private final Provider configProvider;
    private final Provider titleProvider;

    /**
     * Both string providers are cast to String, so their order here alone decides which string
     * becomes the title and which becomes the tag.
     */
    public ArgumentsProvider(Provider titleProvider, Provider configProvider, Provider tagProvider, Provider stateProvider) {
        this.titleProvider = titleProvider;
        this.configProvider = configProvider;
        this.tagProvider = tagProvider;
        this.stateProvider = stateProvider;
    }

    public static ArgumentsProvider create(Provider titleProvider, Provider configProvider, Provider tagProvider, Provider stateProvider) {
        return new ArgumentsProvider(titleProvider, configProvider, tagProvider, stateProvider);
    }

    public static WafPresenter newInstance(String title, RemoteConfigSource config, String tag, CoroutineScope scope) {
        return new WafPresenter(title, config, tag, scope);
    }

    @Override
    public WafPresenter get() {
        // Every get asks each provider afresh, so whether inputs are shared or new is decided by
        // those providers.
        return newInstance((String) this.titleProvider.get(), (RemoteConfigSource) this.configProvider.get(), (String) this.tagProvider.get(), (CoroutineScope) this.stateProvider.get());
    }
}
