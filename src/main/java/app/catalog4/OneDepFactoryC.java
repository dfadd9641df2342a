/*
 * Exposes a ProductOptionsResultHandler as an app.checkout.mvp.DataSource by passing it to
 * ScreenModule.bindProductOptionsResultHandler. get reads the handler from p0, and a null result
 * throws a NullPointerException.
 */
package app.catalog4;

import app.checkout.mvp.DataSource;
import app.addtocart.ProductOptionsResultHandler;
import app.catalog4.ScreenFactory.ScreenModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OneDepFactoryC implements Factory {
    private final ScreenModule module;

    /**
     * Its value is cast to ProductOptionsResultHandler, the type ModuleOnlyFactoryE yields. Any
     * other type throws a ClassCastException in get.
     */
    private final Provider p0;

    public OneDepFactoryC(ScreenModule module, Provider p0) {
        this.module = module;
        this.p0 = p0;
    }

    public static OneDepFactoryC create(ScreenModule module, Provider p0) {
        return new OneDepFactoryC(module, p0);
    }

    public static DataSource provide(ScreenModule instance, ProductOptionsResultHandler p0) {
        return (DataSource) Preconditions.checkNotNullFromProvides(instance.bindProductOptionsResultHandler(p0));
    }

    @Override
    public DataSource get() {
        return provide(this.module, (ProductOptionsResultHandler) this.p0.get());
    }
}
