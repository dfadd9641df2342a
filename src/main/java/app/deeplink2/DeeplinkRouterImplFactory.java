/*
 * Dagger factory that assembles a DeeplinkRouterImpl from five providers: URI handler, deeplink
 * config, event tracker, processor helper and logger. get() resolves each provider in turn and
 * constructs a new router per call.
 */
package app.deeplink2;

import app.crashreporting.Logger;
import app.deeplink.DeeplinkConfig;
import app.links.UriHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkRouterImplFactory implements Factory<DeeplinkRouterImpl> {
    /**
     * The fields are declared in alphabetical order, but the constructor, create and
     * provideInstance all take the URI handler first and the logger last.
     */
    private final Provider<DeeplinkConfig> deeplinkConfigProvider;
    private final Provider<DeeplinkEventTracker> eventTrackerProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<DeeplinkProcessorHelper> processorHelperProvider;
    private final Provider<UriHandler> uriHandlerProvider;

    /**
     * The parameter order here is what callers rely on: UriHandler, DeeplinkConfig,
     * DeeplinkEventTracker, DeeplinkProcessorHelper, Logger.
     */
    public DeeplinkRouterImplFactory(Provider<UriHandler> provider, Provider<DeeplinkConfig> provider2, Provider<DeeplinkEventTracker> provider3, Provider<DeeplinkProcessorHelper> provider4, Provider<Logger> provider5) {
        this.uriHandlerProvider = provider;
        this.deeplinkConfigProvider = provider2;
        this.eventTrackerProvider = provider3;
        this.processorHelperProvider = provider4;
        this.loggerProvider = provider5;
    }

    public static DeeplinkRouterImplFactory create(Provider<UriHandler> provider, Provider<DeeplinkConfig> provider2, Provider<DeeplinkEventTracker> provider3, Provider<DeeplinkProcessorHelper> provider4, Provider<Logger> provider5) {
        return new DeeplinkRouterImplFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static DeeplinkRouterImpl provideInstance(UriHandler uriHandler, DeeplinkConfig deeplinkConfig, DeeplinkEventTracker deeplinkEventTracker, DeeplinkProcessorHelper deeplinkProcessorHelper, Logger logger) {
        return new DeeplinkRouterImpl(uriHandler, deeplinkConfig, deeplinkEventTracker, deeplinkProcessorHelper, logger);
    }

    @Override
    public DeeplinkRouterImpl get() {
        // Providers are resolved left to right in constructor order, so a provider that fails
        // stops the later ones from being queried.
        return provideInstance(uriHandlerProvider.get(), deeplinkConfigProvider.get(), eventTrackerProvider.get(), processorHelperProvider.get(), loggerProvider.get());
    }
}
