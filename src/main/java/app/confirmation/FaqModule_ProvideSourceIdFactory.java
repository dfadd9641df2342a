package app.confirmation;

import app.confirmation.FaqScreen.FaqArgs;
import app.confirmation.FaqScreen.FaqModule;

/**
 * Reads the source id from the args each time get is called; nothing is cached here.
 */
public final class FaqModule_ProvideSourceIdFactory implements RA.d_2 {
    private final FaqModule module;
    private final RA.h_2 argsProvider;

    public FaqModule_ProvideSourceIdFactory(FaqModule module, RA.h_2 argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    public static FaqModule_ProvideSourceIdFactory create(FaqModule module, RA.h_2 argsProvider) {
        return new FaqModule_ProvideSourceIdFactory(module, argsProvider);
    }

    public static String provide(FaqModule module, FaqArgs faqArgs) {
        // The module's value passes through RA.g_2.e before the cast to String.
        return (String) RA.g_2.e(module.provideSourceId(faqArgs));
    }

    @Override
    public String get() {
        return provide(this.module, (FaqArgs) this.argsProvider.get());
    }
}
