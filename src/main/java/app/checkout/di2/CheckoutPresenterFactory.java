/*
 * Supplies MobileSettingsRepository objects to dependency injection. Providers for CoreApi,
 * OrderApi, SettingsComponent and ProviderSet are kept from construction. Each get() asks every
 * provider for a value and passes the values through newInstance to the repository constructor in
 * that order. No instance is kept, so each get() builds a new repository.
 */
package app.checkout.di2;

import javax.inject.Provider;

import app.api.CoreApi;

import app.order.api.OrderApi;

import app.settings.SettingsComponent;

import app.callbacks4.ProviderSet;

public final class CheckoutPresenterFactory implements Provider<MobileSettingsRepository> {
    private final dagger.internal.Provider<CoreApi> cartProvider;
    private final dagger.internal.Provider<ProviderSet> configProvider;
    private final dagger.internal.Provider<SettingsComponent> pricingProvider;
    private final dagger.internal.Provider<OrderApi> userProvider;

    /**
     * Parameters run CoreApi, OrderApi, SettingsComponent, ProviderSet, which differs from the
     * field declaration order; create and get both follow this parameter order.
     */
    public CheckoutPresenterFactory(dagger.internal.Provider<CoreApi> cartProvider, dagger.internal.Provider<OrderApi> userProvider, dagger.internal.Provider<SettingsComponent> pricingProvider, dagger.internal.Provider<ProviderSet> configProvider) {
        this.cartProvider = cartProvider;
        this.userProvider = userProvider;
        this.pricingProvider = pricingProvider;
        this.configProvider = configProvider;
    }

    public static CheckoutPresenterFactory create(dagger.internal.Provider<CoreApi> cartProvider, dagger.internal.Provider<OrderApi> userProvider, dagger.internal.Provider<SettingsComponent> pricingProvider, dagger.internal.Provider<ProviderSet> configProvider) {
        return new CheckoutPresenterFactory(cartProvider, userProvider, pricingProvider, configProvider);
    }

    /**
     * Static path for wiring without providers; the arguments go straight to the constructor in
     * the same order.
     */
    public static MobileSettingsRepository newInstance(CoreApi coreApi, OrderApi orderApi, SettingsComponent settingsComponent, ProviderSet providerSet) {
        return new MobileSettingsRepository(coreApi, orderApi, settingsComponent, providerSet);
    }

    @Override
    public MobileSettingsRepository get() {
        return newInstance(this.cartProvider.get(), this.userProvider.get(), this.pricingProvider.get(), this.configProvider.get());
    }
}
