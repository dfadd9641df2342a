/*
 * Supplies a DataHolder. get passes the stored module to provide, which calls
 * providePromoDataCache and throws a NullPointerException if the module returns null.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import app.data.holder.DataHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactoryF implements Factory {
    private final ScreenModule module;

    public ModuleOnlyFactoryF(ScreenModule module) {
        this.module = module;
    }

    public static ModuleOnlyFactoryF create(ScreenModule module) {
        return new ModuleOnlyFactoryF(module);
    }

    /**
     * DataHolder is the type that OneDepFactoryD casts its p0 value to.
     */
    public static DataHolder provide(ScreenModule instance) {
        return (DataHolder) Preconditions.checkNotNullFromProvides(instance.providePromoDataCache());
    }

    @Override
    public DataHolder get() {
        return provide(this.module);
    }
}
