package app.inject.providers;

import dagger.internal.Factory;

/**
 * Only the provider itself is shared, through the nested holder class; every get() call creates a
 * new PayLaterStore via createHolder.
 */
public final class SingletonProvider implements Factory<PayLaterStore> {
    public static SingletonProvider instance() {
        return SingletonHolder.INSTANCE;
    }

    public static PayLaterStore createHolder() {
        return new PayLaterStore();
    }

    @Override
    public PayLaterStore get() {
        return createHolder();
    }

    private static abstract class SingletonHolder {
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
