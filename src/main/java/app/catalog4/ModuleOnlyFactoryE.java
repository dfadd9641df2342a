/*
 * Supplies a ProductOptionsResultHandler from the ScreenModule's
 * provideProductOptionsResultHandler. get goes through the static provide, where a null result
 * throws a NullPointerException.
 */
package app.catalog4;

import app.addtocart.ProductOptionsResultHandler;
import app.catalog4.ScreenFactory.ScreenModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactoryE implements Factory {
    private final ScreenModule module;

    public ModuleOnlyFactoryE(ScreenModule module) {
        this.module = module;
    }

    public static ModuleOnlyFactoryE create(ScreenModule module) {
        return new ModuleOnlyFactoryE(module);
    }

    /**
     * Returns the same type that OneDepFactoryC reads from its p0 provider and casts to.
     */
    public static ProductOptionsResultHandler provide(ScreenModule instance) {
        return (ProductOptionsResultHandler) Preconditions.checkNotNullFromProvides(instance.provideProductOptionsResultHandler());
    }

    @Override
    public ProductOptionsResultHandler get() {
        return provide(this.module);
    }
}
