package app.checkout.di2;

import javax.inject.Provider;
import inject.Provider2;

import app.api.CoreApi;

import app.order.api.OrderApi;

import app.settings.SettingsComponent;

import app.callbacks4.ProviderSet;

/**
 * Injection factory for MobileSettingsRepository; field names do not reflect the injected types.
 */
public final class CheckoutPresenterFactory implements Provider<MobileSettingsRepository> {
    private final Provider2<CoreApi> cartProvider;
    private final Provider2<ProviderSet> configProvider;
    private final Provider2<SettingsComponent> pricingProvider;
    private final Provider2<OrderApi> userProvider;

    /**
     * Constructor order is core, order, settings, provider set, which differs from the field
     * declaration order.
     */
    public CheckoutPresenterFactory(Provider2<CoreApi> cartProvider, Provider2<OrderApi> userProvider, Provider2<SettingsComponent> pricingProvider, Provider2<ProviderSet> configProvider) {
        this.cartProvider = cartProvider;
        this.userProvider = userProvider;
        this.pricingProvider = pricingProvider;
        this.configProvider = configProvider;
    }

    public static CheckoutPresenterFactory create(Provider2<CoreApi> cartProvider, Provider2<OrderApi> userProvider, Provider2<SettingsComponent> pricingProvider, Provider2<ProviderSet> configProvider) {
        return new CheckoutPresenterFactory(cartProvider, userProvider, pricingProvider, configProvider);
    }

    /**
     * Argument order must match the MobileSettingsRepository constructor.
     */
    public static MobileSettingsRepository newInstance(CoreApi coreApi, OrderApi orderApi, SettingsComponent settingsComponent, ProviderSet providerSet) {
        return new MobileSettingsRepository(coreApi, orderApi, settingsComponent, providerSet);
    }

    @Override
    public MobileSettingsRepository get() {
        // A new repository is built on every get call from the current provider values.
        return newInstance(this.cartProvider.get(), this.userProvider.get(), this.pricingProvider.get(), this.configProvider.get());
    }
}
