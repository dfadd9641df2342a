package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks3.ScreenFeature;
import app.core.args.ScreenArgs;

public final class ScreenFeatureProvider implements d_2 {
    private final AppComponentImpl module;

    private final h_2 screenArgsProvider;

    public ScreenFeatureProvider(AppComponentImpl module, h_2 screenArgsProvider) {
        this.module = module;
        this.screenArgsProvider = screenArgsProvider;
    }

    /**
     * The module supplies the feature; screen arguments are resolved later, on each get call.
     */
    public static ScreenFeatureProvider create(AppComponentImpl module, h_2 screenArgsProvider) {
        return new ScreenFeatureProvider(module, screenArgsProvider);
    }

    /**
     * The result of module.screenFeature goes through g_2.e before it is returned.
     */
    public static ScreenFeature provideScreenFeature(AppComponentImpl module, ScreenArgs screenArgs) {
        return g_2.e(module.screenFeature(screenArgs));
    }

    @Override
    public ScreenFeature get() {
        return provideScreenFeature(module, (ScreenArgs) screenArgsProvider.get());
    }
}
