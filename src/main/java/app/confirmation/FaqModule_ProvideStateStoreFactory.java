/*
 * Wraps FaqModule.provideStateStore as a Dagger factory that produces a PresenterFactory from a
 * PresenterInputHandler. get reads the handler provider and passes the handler to the static
 * provide, which calls the module. The factory caches nothing; in ComponentImpl it sits inside
 * DoubleCheck, so the module method runs at most once per component.
 */
package app.confirmation;

import app.confirmation.FaqNavigation.FaqModule;
import app.di.factory.PresenterFactory;
import app.input.PresenterInputHandler;

public final class FaqModule_ProvideStateStoreFactory implements dagger.internal.Factory {
    private final FaqModule module;
    private final dagger.internal.Provider presenterInputHandlerProvider;

    public FaqModule_ProvideStateStoreFactory(FaqModule module, dagger.internal.Provider presenterInputHandlerProvider) {
        this.module = module;
        this.presenterInputHandlerProvider = presenterInputHandlerProvider;
    }

    /**
     * The module's result passes through dagger.internal.Preconditions.e before it is cast and returned.
     */
    public static PresenterFactory provide(FaqModule module, PresenterInputHandler presenterInputHandler) {
        return (PresenterFactory) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStateStore(presenterInputHandler));
    }

    public static FaqModule_ProvideStateStoreFactory create(FaqModule module, dagger.internal.Provider presenterInputHandlerProvider) {
        return new FaqModule_ProvideStateStoreFactory(module, presenterInputHandlerProvider);
    }

    @Override
    public PresenterFactory get() {
        // The handler provider is itself cached in ComponentImpl, so repeated gets would pass the
        // same handler.
        return provide(this.module, (PresenterInputHandler) this.presenterInputHandlerProvider.get());
    }
}
