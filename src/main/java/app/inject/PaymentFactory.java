/*
 * Dagger factory for Callbacks. get() resolves a CallbacksFactory and an AppScreen from its two
 * providers and passes them, with the stored module, to provideScreenTracer. The static
 * providePaymentProcessor lets generated code call the same module method with values it already
 * holds.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks5.Callbacks;
import app.callbacks5.CallbacksFactory;
import app.route.AppScreen;

/**
 * FeatureComponent.FeatureModule.provideScreenTracer(CallbacksFactory, AppScreen)
 */
public final class PaymentFactory implements Factory<Callbacks> {
    private final FeatureComponent.FeatureModule component;
    /**
     * firstProvider supplies the CallbacksFactory and secondProvider the AppScreen, in the module
     * method's parameter order.
     */
    private final Provider<CallbacksFactory> firstProvider;
    private final Provider<AppScreen> secondProvider;

    public PaymentFactory(FeatureComponent.FeatureModule component, Provider<CallbacksFactory> callbacksFactoryProvider, Provider<AppScreen> appScreenProvider) {
        this.component = component;
        this.firstProvider = callbacksFactoryProvider;
        this.secondProvider = appScreenProvider;
    }

    public static PaymentFactory create(FeatureComponent.FeatureModule component, Provider<CallbacksFactory> callbacksFactoryProvider, Provider<AppScreen> appScreenProvider) {
        return new PaymentFactory(component, callbacksFactoryProvider, appScreenProvider);
    }

    public static Callbacks providePaymentProcessor(FeatureComponent.FeatureModule instance, CallbacksFactory callbacksFactory, AppScreen appScreen) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenTracer(callbacksFactory, appScreen));
    }

    @Override
    public Callbacks get() {
        // Both providers are asked on every call, so any sharing of instances comes from them, not
        // from this factory.
        return providePaymentProcessor(this.component, this.firstProvider.get(), this.secondProvider.get());
    }
}
