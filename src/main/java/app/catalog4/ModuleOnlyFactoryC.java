/*
 * Supplies a PendingRequestRegistry by calling the ScreenModule's provideCatalogContentCache
 * through the static provide. A null from the module throws a NullPointerException.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import app.delivery4.PendingRequestRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactoryC implements Factory {
    private final ScreenModule module;

    public ModuleOnlyFactoryC(ScreenModule module) {
        this.module = module;
    }

    public static ModuleOnlyFactoryC create(ScreenModule module) {
        return new ModuleOnlyFactoryC(module);
    }

    /**
     * Holds no state of its own and reads only the module passed in, so a caller can use it
     * without creating the factory.
     */
    public static PendingRequestRegistry provide(ScreenModule instance) {
        return (PendingRequestRegistry) Preconditions.checkNotNullFromProvides(instance.provideCatalogContentCache());
    }

    @Override
    public PendingRequestRegistry get() {
        return provide(this.module);
    }
}
