/*
 * Supplies an InteractionHolder. get forwards the module it was built with to provide, which calls
 * provideInteractionHolder and throws a NullPointerException if that returns null.
 */
package app.catalog4;

import app.catalog4.ScreenFactory.ScreenModule;
import app.dalnevo.preview.InteractionHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleOnlyFactoryB implements Factory {
    private final ScreenModule module;

    public ModuleOnlyFactoryB(ScreenModule module) {
        this.module = module;
    }

    public static ModuleOnlyFactoryB create(ScreenModule module) {
        return new ModuleOnlyFactoryB(module);
    }

    /**
     * get keeps no copy of the result, so every call reaches provideInteractionHolder again.
     */
    public static InteractionHolder provide(ScreenModule instance) {
        return (InteractionHolder) Preconditions.checkNotNullFromProvides(instance.provideInteractionHolder());
    }

    @Override
    public InteractionHolder get() {
        return provide(this.module);
    }
}
