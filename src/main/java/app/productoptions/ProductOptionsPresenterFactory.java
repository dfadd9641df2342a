/*
 * Dagger factory that builds a new ProductOptionsViewModel from a MerchantApi and a
 * ServiceProvider on each get.
 */
package app.productoptions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ServiceProvider;
import app.merchant4.MerchantApi;

public final class ProductOptionsPresenterFactory implements Factory {

    private final Provider sourceProvider;
    private final Provider repositoryProvider;

    public ProductOptionsPresenterFactory(Provider source, Provider repository) {
        sourceProvider = source;
        repositoryProvider = repository;
    }

    public static ProductOptionsPresenterFactory create(Provider source, Provider repository) {
        return new ProductOptionsPresenterFactory(source, repository);
    }

    public static ProductOptionsViewModel newInstance(MerchantApi service, ServiceProvider strings) {
        return new ProductOptionsViewModel(service, strings);
    }

    /**
     * The first provider must yield a MerchantApi and the second a ServiceProvider, otherwise the
     * casts throw ClassCastException. Both are resolved again on every call.
     */
    @Override
    public ProductOptionsViewModel get() {
        return newInstance((MerchantApi) sourceProvider.get(), (ServiceProvider) repositoryProvider.get());
    }
}
