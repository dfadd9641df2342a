package app.confirmation;

import app.confirmation.FaqScreen.FaqModule;
import app.factory.PaymentDeeplinkFlow;
import app.wallet.remote.RemoteTransactionSource;

/**
 * Produces the remote transaction source through module.provideEffects, using the payment deeplink
 * flow.
 */
public final class FaqModule_ProvideEffectsFactory implements RA.d_2 {
    private final FaqModule module;
    private final RA.h_2 paymentDeeplinkFlowProvider;

    public FaqModule_ProvideEffectsFactory(FaqModule module, RA.h_2 paymentDeeplinkFlowProvider) {
        this.module = module;
        this.paymentDeeplinkFlowProvider = paymentDeeplinkFlowProvider;
    }

    /**
     * Usable without providers when a flow is already at hand; the result passes through RA.g_2.e.
     */
    public static RemoteTransactionSource provide(FaqModule module, PaymentDeeplinkFlow paymentDeeplinkFlow) {
        return (RemoteTransactionSource) RA.g_2.e(module.provideEffects(paymentDeeplinkFlow));
    }

    public static FaqModule_ProvideEffectsFactory create(FaqModule module, RA.h_2 paymentDeeplinkFlowProvider) {
        return new FaqModule_ProvideEffectsFactory(module, paymentDeeplinkFlowProvider);
    }

    @Override
    public RemoteTransactionSource get() {
        // The flow is resolved from its provider lazily, at each get.
        return provide(this.module, (PaymentDeeplinkFlow) this.paymentDeeplinkFlowProvider.get());
    }
}
