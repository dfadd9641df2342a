/*
 * A Dagger factory that builds a new CategoryPagePresenter on each get call, using the MerchantApi
 * that comes from the held provider; wrap does the construction and can also be called directly.
 */
package app.catalog2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.merchant4.MerchantApi;

public final class ProviderFactory implements Factory {

    private final Provider provider;

    @Override
    public CategoryPagePresenter get() {
        // The provider is raw, so its value is cast here; if the provider yields something that is
        // not a MerchantApi, this line throws ClassCastException.
        return wrap((MerchantApi) provider.get());
    }

    public ProviderFactory(Provider provider) {
        this.provider = provider;
    }

    public static ProviderFactory of(Provider provider) {
        return new ProviderFactory(provider);
    }

    public static CategoryPagePresenter wrap(MerchantApi merchantApi) {
        return new CategoryPagePresenter(merchantApi);
    }
}
