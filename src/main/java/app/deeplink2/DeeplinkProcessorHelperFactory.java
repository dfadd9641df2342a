/*
 * Dagger factory that builds a DeeplinkProcessorHelper from two providers, one for path handlers
 * and one for a preconditions mapper. Each get() resolves both providers and constructs a new
 * helper.
 */
package app.deeplink2;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeeplinkProcessorHelperFactory implements Factory<DeeplinkProcessorHelper> {
    private final Provider<DeeplinkPathHandlers> pathHandlersProvider;
    private final Provider<DeeplinkPreconditionsMapper> preconditionsMapperProvider;

    /**
     * The first argument must be the path-handlers provider and the second the mapper provider;
     * the generic types keep them from being swapped.
     */
    public DeeplinkProcessorHelperFactory(Provider<DeeplinkPathHandlers> provider, Provider<DeeplinkPreconditionsMapper> provider2) {
        this.pathHandlersProvider = provider;
        this.preconditionsMapperProvider = provider2;
    }

    public static DeeplinkProcessorHelperFactory create(Provider<DeeplinkPathHandlers> provider, Provider<DeeplinkPreconditionsMapper> provider2) {
        return new DeeplinkProcessorHelperFactory(provider, provider2);
    }

    public static DeeplinkProcessorHelper provideInstance(DeeplinkPathHandlers deeplinkPathHandlers, DeeplinkPreconditionsMapper deeplinkPreconditionsMapper) {
        return new DeeplinkProcessorHelper(deeplinkPathHandlers, deeplinkPreconditionsMapper);
    }

    @Override
    public DeeplinkProcessorHelper get() {
        // The path handlers are resolved before the mapper, and each get() produces a new helper,
        // with no memoization here.
        return provideInstance(pathHandlersProvider.get(), preconditionsMapperProvider.get());
    }
}
