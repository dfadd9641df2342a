/*
 * Supplies the ScreenModule's ContentCache. get passes the stored module to the static provide,
 * which calls provideBlockStore and turns a null result into a NullPointerException.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import app.search3.ContentCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactory implements Factory {
    private final ScreenModule module;

    public ModuleOnlyFactory(ScreenModule module) {
        this.module = module;
    }

    public static ModuleOnlyFactory create(ScreenModule module) {
        return new ModuleOnlyFactory(module);
    }

    /**
     * Static, so it can be called with only a module and no factory instance.
     */
    public static ContentCache provide(ScreenModule instance) {
        return (ContentCache) Preconditions.checkNotNullFromProvides(instance.provideBlockStore());
    }

    @Override
    public ContentCache get() {
        return provide(this.module);
    }
}
