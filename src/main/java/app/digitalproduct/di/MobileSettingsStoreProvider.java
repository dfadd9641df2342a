/*
 * Supplies the module's SettingsHolder through the static provide or through get on the stored
 * module. Each get asks the module again and rejects null. The component memoizes it so the use
 * case and every presenter share one holder.
 */
package app.digitalproduct.di;

import app.analytics7.SettingsHolder;
import dagger.internal.Preconditions;
import app.provide.Provider;

public final class MobileSettingsStoreProvider implements Provider {
    private final DigitalProductDetailsNavigation.DigitalProductDetailsModule module;

    public MobileSettingsStoreProvider(DigitalProductDetailsNavigation.DigitalProductDetailsModule module) {
        this.module = module;
    }

    public static MobileSettingsStoreProvider create(DigitalProductDetailsNavigation.DigitalProductDetailsModule module2) {
        return new MobileSettingsStoreProvider(module2);
    }

    public static SettingsHolder provide(DigitalProductDetailsNavigation.DigitalProductDetailsModule instance) {
        return (SettingsHolder) Preconditions.checkNotNullFromProvides(instance.provideMobileSettingsStore());
    }

    @Override
    public SettingsHolder get() {
        return provide(this.module);
    }
}
