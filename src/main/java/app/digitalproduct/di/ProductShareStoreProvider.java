/*
 * Supplies the module's ProductState through the static provide or through get on the stored
 * module, rejecting null. The component memoizes it, so the use case and presenters share one
 * state.
 */
package app.digitalproduct.di;

import app.analytics7.ProductState;
import dagger.internal.Preconditions;
import app.provide.Provider;

public final class ProductShareStoreProvider implements Provider {
    private final DigitalProductDetailsNavigation.DigitalProductDetailsModule module;

    public ProductShareStoreProvider(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2) {
        this.module = module2;
    }

    public static ProductShareStoreProvider create(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2) {
        return new ProductShareStoreProvider(module2);
    }

    public static ProductState provide(DigitalProductDetailsNavigation.DigitalProductDetailsModule instance) {
        return (ProductState) Preconditions.checkNotNullFromProvides(instance.provideProductShareStore());
    }

    @Override
    public ProductState get() {
        return provide(this.module);
    }
}
