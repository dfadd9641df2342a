/*
 * Stateless Dagger factory kept as a lazily created singleton by the holder idiom. Each get()
 * still returns a new ValueHolder, so holders are never shared through it.
 */
package app.holder2;

import dagger.internal.Factory;

public final class ValueHolderProvider implements Factory {
    public static ValueHolderProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private abstract static class SingletonHolder {
        static final ValueHolderProvider INSTANCE = new ValueHolderProvider();
    }

    public static ValueHolder newHolder() {
        return new ValueHolder();
    }

    @Override
    public ValueHolder get() {
        return newHolder();
    }
}
