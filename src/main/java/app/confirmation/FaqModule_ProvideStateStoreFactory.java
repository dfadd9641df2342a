package app.confirmation;

import app.confirmation.FaqScreen.FaqModule;
import app.di.factory.PresenterFactory;
import app.input.PresenterInputHandler;

/**
 * Builds the presenter factory through module.provideStateStore, a name that differs from the type
 * it returns.
 */
public final class FaqModule_ProvideStateStoreFactory implements RA.d_2 {
    private final FaqModule module;
    private final RA.h_2 presenterInputHandlerProvider;

    public FaqModule_ProvideStateStoreFactory(FaqModule module, RA.h_2 presenterInputHandlerProvider) {
        this.module = module;
        this.presenterInputHandlerProvider = presenterInputHandlerProvider;
    }

    /**
     * The module's result passes through RA.g_2.e before it is cast and returned.
     */
    public static PresenterFactory provide(FaqModule module, PresenterInputHandler presenterInputHandler) {
        return (PresenterFactory) RA.g_2.e(module.provideStateStore(presenterInputHandler));
    }

    public static FaqModule_ProvideStateStoreFactory create(FaqModule module, RA.h_2 presenterInputHandlerProvider) {
        return new FaqModule_ProvideStateStoreFactory(module, presenterInputHandlerProvider);
    }

    @Override
    public PresenterFactory get() {
        // The input handler is resolved from its provider on every get.
        return provide(this.module, (PresenterInputHandler) this.presenterInputHandlerProvider.get());
    }
}
