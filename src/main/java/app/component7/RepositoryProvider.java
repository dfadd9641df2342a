/*
 * Builds Callbacks through the module's provideScreenMetricsTracer, feeding it a CallbacksFactory
 * from the first provider and an AppScreen from the second on each get; a null result raises a
 * NullPointerException through Preconditions.
 */
package app.component7;

import app.callbacks5.Callbacks;
import app.callbacks5.CallbacksFactory;

import app.route.AppScreen;

import dagger.internal.Preconditions;
import app.provide.Provider;

public final class RepositoryProvider implements Provider {
    private final PayNowFeatures.PayNowModule module;
    private final dagger.internal.Provider firstProvider;
    private final dagger.internal.Provider secondProvider;

    public RepositoryProvider(
            PayNowFeatures.PayNowModule module,
            dagger.internal.Provider firstProvider,
            dagger.internal.Provider secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RepositoryProvider create(
            PayNowFeatures.PayNowModule module,
            dagger.internal.Provider firstProvider,
            dagger.internal.Provider secondProvider) {
        return new RepositoryProvider(module, firstProvider, secondProvider);
    }

    /**
     * Static path for callers that already hold resolved values; the factory comes first, then the
     * screen.
     */
    public static Callbacks provide(
            PayNowFeatures.PayNowModule module, CallbacksFactory callbacksFactory, AppScreen appScreen) {
        return (Callbacks) Preconditions.checkNotNull(module.provideScreenMetricsTracer(callbacksFactory, appScreen));
    }

    @Override
    public Callbacks get() {
        // Each get asks both providers again, so whether the same Callbacks comes back depends on
        // the module and providers.
        return provide(
                this.module,
                (CallbacksFactory) this.firstProvider.get(),
                (AppScreen) this.secondProvider.get());
    }
}
