/*
 * Dagger factory that obtains PaymentCallbacks from the module's provideProductInfoPresenter, with
 * no inputs beyond the module itself.
 */
package app.productoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics.products.PaymentCallbacks;

public final class ProductOptionsDependencyProvider implements Factory {
    private final ProductOptionsModule.ProductInfoDialogModule module;

    public ProductOptionsDependencyProvider(ProductOptionsModule.ProductInfoDialogModule module) {
        this.module = module;
    }

    public static ProductOptionsDependencyProvider create(ProductOptionsModule.ProductInfoDialogModule module) {
        return new ProductOptionsDependencyProvider(module);
    }

    public static PaymentCallbacks provideDependency(ProductOptionsModule.ProductInfoDialogModule module) {
        // A null result from the module is turned into a NullPointerException rather than
        // returned.
        return (PaymentCallbacks) Preconditions.checkNotNullFromProvides(module.provideProductInfoPresenter());
    }

    /**
     * Calls the module anew each time; single-instance behavior comes from the DoubleCheck wrapper
     * in the component.
     */
    @Override
    public PaymentCallbacks get() {
        return provideDependency(module);
    }
}
