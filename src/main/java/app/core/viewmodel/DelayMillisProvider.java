/*
 * Dagger factory for a long delay value that is read from the module on every get. It has no null
 * check, because a primitive cannot be null.
 */
package app.core.viewmodel;

import dagger.internal.Factory;

public final class DelayMillisProvider implements Factory {
    private final AppComponentImpl module;

    public DelayMillisProvider(AppComponentImpl module) {
        this.module = module;
    }

    public static DelayMillisProvider create(AppComponentImpl module) {
        return new DelayMillisProvider(module);
    }

    public static long provideDelayMillis(AppComponentImpl module) {
        return module.delayMillis();
    }

    @Override
    public Long get() {
        // The long is autoboxed to Long to satisfy the Factory contract.
        return provideDelayMillis(module);
    }
}
