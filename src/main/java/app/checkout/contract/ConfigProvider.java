/*
 * Produces the checkout's MutableEventFlow from CheckoutProviders.createChannel and rejects a null
 * result.
 */
package app.checkout.contract;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.flow.MutableEventFlow;
import dagger.internal.Factory;

public final class ConfigProvider implements Factory<MutableEventFlow> {

    private final CheckoutScreens.CheckoutProviders module;

    public ConfigProvider(final CheckoutScreens.CheckoutProviders module) {
        this.module = module;
    }

    public static ConfigProvider create(CheckoutScreens.CheckoutProviders module) {
        return new ConfigProvider(module);
    }

    public static MutableEventFlow provideConfig(final CheckoutScreens.CheckoutProviders module) {
        return checkNotNullFromProvides(module.createChannel());
    }

    /**
     * Nothing is cached here: each get() calls createChannel again. The checkout component wraps
     * this factory in DoubleCheck, so it runs once per component.
     */
    @Override
    public MutableEventFlow get() {
        return provideConfig(this.module);
    }
}
