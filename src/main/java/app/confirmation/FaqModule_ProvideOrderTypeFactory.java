/*
 * Wraps FaqModule.provideOrderType as a Dagger factory that derives an OrderKind from the screen's
 * FaqArgs. get reads the args provider and calls the static provide. Nothing caches it, here or in
 * ComponentImpl, which uses it unwrapped, so each get calls the module again and re-checks the
 * result for null.
 */
package app.confirmation;

import app.checkout.model2.OrderKind;
import app.confirmation.FaqNavigation.FaqArgs;
import app.confirmation.FaqNavigation.FaqModule;

public final class FaqModule_ProvideOrderTypeFactory implements dagger.internal.Factory {
    private final FaqModule module;
    private final dagger.internal.Provider argsProvider;

    public FaqModule_ProvideOrderTypeFactory(FaqModule module, dagger.internal.Provider argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    public static FaqModule_ProvideOrderTypeFactory create(FaqModule module, dagger.internal.Provider argsProvider) {
        return new FaqModule_ProvideOrderTypeFactory(module, argsProvider);
    }

    public static OrderKind provide(FaqModule module, FaqArgs faqArgs) {
        // The module's result passes through dagger.internal.Preconditions.e before the cast to OrderKind.
        return (OrderKind) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderType(faqArgs));
    }

    @Override
    public OrderKind get() {
        return provide(this.module, (FaqArgs) this.argsProvider.get());
    }
}
