/*
 * Wraps FaqModule.provideSourceId as a Dagger factory that yields a String from the FaqArgs. get
 * reads the args provider and calls provide, which rejects a null module result with
 * NullPointerException. Nothing is cached, and ComponentImpl uses it unwrapped, so each get calls
 * the module again.
 */
package app.confirmation;

import app.confirmation.FaqNavigation.FaqArgs;
import app.confirmation.FaqNavigation.FaqModule;

public final class FaqModule_ProvideSourceIdFactory implements dagger.internal.Factory {
    private final FaqModule module;
    private final dagger.internal.Provider argsProvider;

    public FaqModule_ProvideSourceIdFactory(FaqModule module, dagger.internal.Provider argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    public static FaqModule_ProvideSourceIdFactory create(FaqModule module, dagger.internal.Provider argsProvider) {
        return new FaqModule_ProvideSourceIdFactory(module, argsProvider);
    }

    public static String provide(FaqModule module, FaqArgs faqArgs) {
        // The module's value passes through dagger.internal.Preconditions.e before the cast to String.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSourceId(faqArgs));
    }

    @Override
    public String get() {
        return provide(this.module, (FaqArgs) this.argsProvider.get());
    }
}
