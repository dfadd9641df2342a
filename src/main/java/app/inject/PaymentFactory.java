package app.inject;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks5.Callbacks;
import app.callbacks5.CallbacksFactory;
import app.route.AppScreen;

/**
 * FeatureComponent.FeatureModule.provideScreenTracer(CallbacksFactory, AppScreen)
 */
public final class PaymentFactory implements d_2<Callbacks> {
    private final FeatureComponent.FeatureModule component;
    /**
     * Supplies the first argument to provideScreenTracer, so the order must match the module
     * signature.
     */
    private final h_2<CallbacksFactory> firstProvider;
    /**
     * Supplies the second argument, the AppScreen the callbacks are built for.
     */
    private final h_2<AppScreen> secondProvider;

    public PaymentFactory(FeatureComponent.FeatureModule component, h_2<CallbacksFactory> callbacksFactoryProvider, h_2<AppScreen> appScreenProvider) {
        this.component = component;
        this.firstProvider = callbacksFactoryProvider;
        this.secondProvider = appScreenProvider;
    }

    public static PaymentFactory create(FeatureComponent.FeatureModule component, h_2<CallbacksFactory> callbacksFactoryProvider, h_2<AppScreen> appScreenProvider) {
        return new PaymentFactory(component, callbacksFactoryProvider, appScreenProvider);
    }

    /**
     * The argument order mirrors provideScreenTracer(CallbacksFactory, AppScreen). Swapping the
     * providers would not compile, because their types differ.
     */
    public static Callbacks providePaymentProcessor(FeatureComponent.FeatureModule instance, CallbacksFactory callbacksFactory, AppScreen appScreen) {
        return g_2.e(instance.provideScreenTracer(callbacksFactory, appScreen));
    }

    @Override
    public Callbacks get() {
        // Both providers are queried on every get(), first before second, then the module is
        // called.
        return providePaymentProcessor(this.component, this.firstProvider.get(), this.secondProvider.get());
    }
}
