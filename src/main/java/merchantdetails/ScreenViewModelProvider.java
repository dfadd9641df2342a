/*
 * Dagger factory for MerchantDetailsViewModel2. get reads MerchantNavigation.Args from its single
 * provider and constructs a new view model with them on every call, caching nothing.
 * createViewModel lets callers do the same with Args already in hand.
 */
package merchantdetails;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.injection7.MerchantNavigation;

public final class ScreenViewModelProvider implements Factory {
    private final Provider factoryProvider;

    public ScreenViewModelProvider(Provider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static ScreenViewModelProvider create(Provider arg) {
        return new ScreenViewModelProvider(arg);
    }

    public static MerchantDetailsViewModel2 createViewModel(MerchantNavigation.Args merchantArgs) {
        return new MerchantDetailsViewModel2(merchantArgs);
    }

    @Override
    public MerchantDetailsViewModel2 get() {
        return createViewModel((MerchantNavigation.Args) this.factoryProvider.get());
    }
}
