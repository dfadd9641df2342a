package app.component7;

import app.callbacks5.Callbacks;
import app.callbacks5.CallbacksFactory;

import app.route.AppScreen;

import dagger.internal.Preconditions;
import app.provide.Provider;
import app.di.Provider2;

/**
 * The first provider supplies the callbacks factory and the second the app screen; swapping them
 * breaks the casts in get.
 */
public final class RepositoryProvider implements Provider {
    private final PayNowFeatures.PayNowModule module;
    private final Provider2 firstProvider;
    private final Provider2 secondProvider;

    public RepositoryProvider(
            PayNowFeatures.PayNowModule module,
            Provider2 firstProvider,
            Provider2 secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static RepositoryProvider create(
            PayNowFeatures.PayNowModule module,
            Provider2 firstProvider,
            Provider2 secondProvider) {
        return new RepositoryProvider(module, firstProvider, secondProvider);
    }

    /**
     * A null result from the module fails in checkNotNull instead of being returned.
     */
    public static Callbacks provide(
            PayNowFeatures.PayNowModule module, CallbacksFactory callbacksFactory, AppScreen appScreen) {
        return (Callbacks) Preconditions.checkNotNull(module.provideScreenMetricsTracer(callbacksFactory, appScreen));
    }

    @Override
    public Callbacks get() {
        return provide(
                this.module,
                (CallbacksFactory) this.firstProvider.get(),
                (AppScreen) this.secondProvider.get());
    }
}
