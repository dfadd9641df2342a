/*
 * Wraps FaqModule.provideViewModelFactory as a Dagger factory that builds a ViewModelFactory from
 * a PaymentDeeplinkFlow. get reads the flow provider and calls the static provide, which calls the
 * module and throws NullPointerException on a null result. ComponentImpl caches it with
 * DoubleCheck, giving one instance per component.
 */
package app.confirmation;

import app.confirmation.FaqNavigation.FaqModule;
import app.notification3.ViewModelFactory;
import app.factory.PaymentDeeplinkFlow;

public final class FaqModule_ProvideViewModelFactoryFactory implements dagger.internal.Factory {
    private final FaqModule module;
    private final dagger.internal.Provider paymentDeeplinkFlowProvider;

    public FaqModule_ProvideViewModelFactoryFactory(FaqModule module, dagger.internal.Provider paymentDeeplinkFlowProvider) {
        this.module = module;
        this.paymentDeeplinkFlowProvider = paymentDeeplinkFlowProvider;
    }

    public static ViewModelFactory provide(FaqModule module, PaymentDeeplinkFlow paymentDeeplinkFlow) {
        // Callable directly when a flow is at hand; the null check still applies.
        return (ViewModelFactory) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(paymentDeeplinkFlow));
    }

    public static FaqModule_ProvideViewModelFactoryFactory create(FaqModule module, dagger.internal.Provider paymentDeeplinkFlowProvider) {
        return new FaqModule_ProvideViewModelFactoryFactory(module, paymentDeeplinkFlowProvider);
    }

    @Override
    public ViewModelFactory get() {
        return provide(this.module, (PaymentDeeplinkFlow) this.paymentDeeplinkFlowProvider.get());
    }
}
