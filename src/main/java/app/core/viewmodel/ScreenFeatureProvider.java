/*
 * Dagger factory for ScreenFeature. get takes ScreenArgs from its provider and passes them to
 * provideScreenFeature, which has the module build the feature from those arguments. create builds
 * the factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks3.ScreenFeature;
import app.core.args.ScreenArgs;

public final class ScreenFeatureProvider implements Factory {
    private final AppComponentImpl module;

    private final Provider screenArgsProvider;

    public ScreenFeatureProvider(AppComponentImpl module, Provider screenArgsProvider) {
        this.module = module;
        this.screenArgsProvider = screenArgsProvider;
    }

    public static ScreenFeatureProvider create(AppComponentImpl module, Provider screenArgsProvider) {
        return new ScreenFeatureProvider(module, screenArgsProvider);
    }

    /**
     * The result of module.screenFeature goes through Preconditions.e before it is returned.
     */
    public static ScreenFeature provideScreenFeature(AppComponentImpl module, ScreenArgs screenArgs) {
        return Preconditions.checkNotNullFromProvides(module.screenFeature(screenArgs));
    }

    @Override
    public ScreenFeature get() {
        // The ScreenArgs are fetched on every call. A provider bound to another type fails at this
        // cast with ClassCastException.
        return provideScreenFeature(module, (ScreenArgs) screenArgsProvider.get());
    }
}
