package app.confirmation;

import app.confirmation.FaqScreen.FaqModule;
import app.di.factory.ViewModelFactory;
import app.factory.PaymentDeeplinkFlow;

/**
 * Its get builds a new view model factory each time, unless it is wrapped by a caching provider as
 * ComponentImpl does.
 */
public final class FaqModule_ProvideViewModelFactoryFactory implements RA.d_2 {
    private final FaqModule module;
    private final RA.h_2 paymentDeeplinkFlowProvider;

    public FaqModule_ProvideViewModelFactoryFactory(FaqModule module, RA.h_2 paymentDeeplinkFlowProvider) {
        this.module = module;
        this.paymentDeeplinkFlowProvider = paymentDeeplinkFlowProvider;
    }

    /**
     * The static form lets callers skip the provider when they already hold a deeplink flow.
     */
    public static ViewModelFactory provide(FaqModule module, PaymentDeeplinkFlow paymentDeeplinkFlow) {
        return (ViewModelFactory) RA.g_2.e(module.provideViewModelFactory(paymentDeeplinkFlow));
    }

    public static FaqModule_ProvideViewModelFactoryFactory create(FaqModule module, RA.h_2 paymentDeeplinkFlowProvider) {
        return new FaqModule_ProvideViewModelFactoryFactory(module, paymentDeeplinkFlowProvider);
    }

    @Override
    public ViewModelFactory get() {
        // The flow is taken from its provider when get is called, not when this factory is
        // created.
        return provide(this.module, (PaymentDeeplinkFlow) this.paymentDeeplinkFlowProvider.get());
    }
}
