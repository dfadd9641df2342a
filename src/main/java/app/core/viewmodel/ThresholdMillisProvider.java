/*
 * Dagger factory for a long threshold value that is read from the module on every get. It has no
 * null check, because the module returns a primitive.
 */
package app.core.viewmodel;

import dagger.internal.Factory;

public final class ThresholdMillisProvider implements Factory {
    private final AppComponentImpl module;

    public ThresholdMillisProvider(AppComponentImpl module) {
        this.module = module;
    }

    public static ThresholdMillisProvider create(AppComponentImpl module) {
        return new ThresholdMillisProvider(module);
    }

    public static long provideThresholdMillis(AppComponentImpl module) {
        return module.thresholdMillis();
    }

    @Override
    public Long get() {
        // The primitive long is autoboxed to Long to satisfy the Factory contract.
        return provideThresholdMillis(module);
    }
}
