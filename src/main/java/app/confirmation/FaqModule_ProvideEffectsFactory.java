/*
 * Wraps FaqModule.provideEffects as a Dagger factory. get takes a PaymentDeeplinkFlow from the
 * held provider and hands it to the static provide, which calls the module. The factory caches
 * nothing; ComponentImpl wraps it with DoubleCheck, so one RemoteTransactionSource is built per
 * component.
 */
package app.confirmation;

import app.confirmation.FaqNavigation.FaqModule;
import app.factory.PaymentDeeplinkFlow;
import app.wallet.remote.RemoteTransactionSource;

public final class FaqModule_ProvideEffectsFactory implements dagger.internal.Factory {
    private final FaqModule module;
    private final dagger.internal.Provider paymentDeeplinkFlowProvider;

    public FaqModule_ProvideEffectsFactory(FaqModule module, dagger.internal.Provider paymentDeeplinkFlowProvider) {
        this.module = module;
        this.paymentDeeplinkFlowProvider = paymentDeeplinkFlowProvider;
    }

    /**
     * Usable without providers when a flow is already at hand; the result passes through dagger.internal.Preconditions.e.
     */
    public static RemoteTransactionSource provide(FaqModule module, PaymentDeeplinkFlow paymentDeeplinkFlow) {
        return (RemoteTransactionSource) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEffects(paymentDeeplinkFlow));
    }

    public static FaqModule_ProvideEffectsFactory create(FaqModule module, dagger.internal.Provider paymentDeeplinkFlowProvider) {
        return new FaqModule_ProvideEffectsFactory(module, paymentDeeplinkFlowProvider);
    }

    @Override
    public RemoteTransactionSource get() {
        // Each get asks the flow provider again; with the component's cached flow provider that is
        // the same flow every time.
        return provide(this.module, (PaymentDeeplinkFlow) this.paymentDeeplinkFlowProvider.get());
    }
}
