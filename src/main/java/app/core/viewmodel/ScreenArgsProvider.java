/*
 * Dagger factory for ScreenArgs, taken straight from the module with no other dependencies. get
 * delegates to provideScreenArgs.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core.args.ScreenArgs;

public final class ScreenArgsProvider implements Factory {
    private final AppComponentImpl module;

    public ScreenArgsProvider(AppComponentImpl module) {
        this.module = module;
    }

    public static ScreenArgsProvider create(AppComponentImpl module) {
        return new ScreenArgsProvider(module);
    }

    /**
     * The module supplies the screen arguments directly, and the result passes through Preconditions.e.
     */
    public static ScreenArgs provideScreenArgs(AppComponentImpl module) {
        return Preconditions.checkNotNullFromProvides(module.screenArgs());
    }

    @Override
    public ScreenArgs get() {
        // Since no provider is involved, the module alone decides whether each call returns the
        // same ScreenArgs.
        return provideScreenArgs(module);
    }
}
