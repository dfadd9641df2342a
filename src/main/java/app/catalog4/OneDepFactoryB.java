/*
 * Builds a ProductOptionsDataHolder from a ProductOptionsViewModel. get takes the view model from
 * p0, and provide passes it to ScreenModule.provideProductOptionsDataProvider, throwing a
 * NullPointerException through checkNotNullFromProvides if the module returns null.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import app.productoptions.ProductOptionsDataHolder;
import app.productoptions.ProductOptionsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneDepFactoryB implements Factory {
    private final ScreenModule module;

    /**
     * This is a raw Provider whose value get casts to ProductOptionsViewModel. Wiring it to
     * another type compiles but fails with a ClassCastException on the first get.
     */
    private final Provider p0;

    public OneDepFactoryB(ScreenModule module, Provider p0) {
        this.module = module;
        this.p0 = p0;
    }

    public static OneDepFactoryB create(ScreenModule module, Provider p0) {
        return new OneDepFactoryB(module, p0);
    }

    public static ProductOptionsDataHolder provide(ScreenModule instance, ProductOptionsViewModel p0) {
        return (ProductOptionsDataHolder) Preconditions.checkNotNullFromProvides(instance.provideProductOptionsDataProvider(p0));
    }

    @Override
    public ProductOptionsDataHolder get() {
        return provide(this.module, (ProductOptionsViewModel) this.p0.get());
    }
}
