package app.confirmation;

import actions.Action;
import app.confirmation.FaqScreen.FaqModule;
import app.input.ActionInputHandler;

/**
 * Produces the Action through module.provideCoordinatorRef, whose name differs from the type it
 * returns.
 */
public final class FaqModule_ProvideCoordinatorRefFactory implements RA.d_2 {
    private final FaqModule module;
    private final RA.h_2 actionInputHandlerProvider;

    public FaqModule_ProvideCoordinatorRefFactory(FaqModule module, RA.h_2 actionInputHandlerProvider) {
        this.module = module;
        this.actionInputHandlerProvider = actionInputHandlerProvider;
    }

    /**
     * The module's result passes through RA.g_2.e before the cast to Action.
     */
    public static Action provide(FaqModule module, ActionInputHandler actionInputHandler) {
        return (Action) RA.g_2.e(module.provideCoordinatorRef(actionInputHandler));
    }

    public static FaqModule_ProvideCoordinatorRefFactory create(FaqModule module, RA.h_2 actionInputHandlerProvider) {
        return new FaqModule_ProvideCoordinatorRefFactory(module, actionInputHandlerProvider);
    }

    @Override
    public Action get() {
        // The action input handler is fetched from its provider on each get.
        return provide(this.module, (ActionInputHandler) this.actionInputHandlerProvider.get());
    }
}
