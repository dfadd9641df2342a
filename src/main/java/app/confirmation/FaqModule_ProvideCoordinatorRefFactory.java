/*
 * Wraps FaqModule.provideCoordinatorRef as a Dagger factory that turns an ActionInputHandler into
 * an RxJava Action. get reads the handler provider and passes the handler to the static provide,
 * which calls the module. create only stores its arguments, and no provider is read until get.
 */
package app.confirmation;

import io.reactivex.functions.Action;
import app.confirmation.FaqNavigation.FaqModule;
import app.input.ActionInputHandler;

public final class FaqModule_ProvideCoordinatorRefFactory implements dagger.internal.Factory {
    private final FaqModule module;
    private final dagger.internal.Provider actionInputHandlerProvider;

    public FaqModule_ProvideCoordinatorRefFactory(FaqModule module, dagger.internal.Provider actionInputHandlerProvider) {
        this.module = module;
        this.actionInputHandlerProvider = actionInputHandlerProvider;
    }

    /**
     * The module's result passes through dagger.internal.Preconditions.e before the cast to Action.
     */
    public static Action provide(FaqModule module, ActionInputHandler actionInputHandler) {
        return (Action) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoordinatorRef(actionInputHandler));
    }

    public static FaqModule_ProvideCoordinatorRefFactory create(FaqModule module, dagger.internal.Provider actionInputHandlerProvider) {
        return new FaqModule_ProvideCoordinatorRefFactory(module, actionInputHandlerProvider);
    }

    @Override
    public Action get() {
        // Caches nothing itself; ComponentImpl wraps it with DoubleCheck, so the module runs at
        // most once per component, and the handler comes from a SingleCheck provider.
        return provide(this.module, (ActionInputHandler) this.actionInputHandlerProvider.get());
    }
}
