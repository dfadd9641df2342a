package app.confirmation;

import app.checkout.model2.OrderKind;
import app.confirmation.FaqScreen.FaqArgs;
import app.confirmation.FaqScreen.FaqModule;

/**
 * Derives the order kind from the screen args; it is not scoped, so each get derives it again.
 */
public final class FaqModule_ProvideOrderTypeFactory implements RA.d_2 {
    private final FaqModule module;
    private final RA.h_2 argsProvider;

    public FaqModule_ProvideOrderTypeFactory(FaqModule module, RA.h_2 argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    public static FaqModule_ProvideOrderTypeFactory create(FaqModule module, RA.h_2 argsProvider) {
        return new FaqModule_ProvideOrderTypeFactory(module, argsProvider);
    }

    public static OrderKind provide(FaqModule module, FaqArgs faqArgs) {
        // The module's result passes through RA.g_2.e before the cast to OrderKind.
        return (OrderKind) RA.g_2.e(module.provideOrderType(faqArgs));
    }

    @Override
    public OrderKind get() {
        return provide(this.module, (FaqArgs) this.argsProvider.get());
    }
}
