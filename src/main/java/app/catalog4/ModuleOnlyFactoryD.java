/*
 * Supplies a PopularCache. get hands the stored module to provide, which calls provideBlockCache
 * and rejects a null result with a NullPointerException.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import app.search3.PopularCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactoryD implements Factory {
    private final ScreenModule module;

    public ModuleOnlyFactoryD(ScreenModule module) {
        this.module = module;
    }

    public static ModuleOnlyFactoryD create(ScreenModule module) {
        return new ModuleOnlyFactoryD(module);
    }

    /**
     * No caching here: each call goes to provideBlockCache on the given module.
     */
    public static PopularCache provide(ScreenModule instance) {
        return (PopularCache) Preconditions.checkNotNullFromProvides(instance.provideBlockCache());
    }

    @Override
    public PopularCache get() {
        return provide(this.module);
    }
}
