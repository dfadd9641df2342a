package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import app.core.args.ScreenArgs;

public final class ScreenArgsProvider implements d_2 {
    private final AppComponentImpl module;

    public ScreenArgsProvider(AppComponentImpl module) {
        this.module = module;
    }

    public static ScreenArgsProvider create(AppComponentImpl module) {
        return new ScreenArgsProvider(module);
    }

    /**
     * The module supplies the screen arguments directly, and the result passes through g_2.e.
     */
    public static ScreenArgs provideScreenArgs(AppComponentImpl module) {
        return g_2.e(module.screenArgs());
    }

    @Override
    public ScreenArgs get() {
        return provideScreenArgs(module);
    }
}
