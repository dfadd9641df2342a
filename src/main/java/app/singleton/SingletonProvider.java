/*
 * Dagger factory for SingletonState. The factory itself is one lazily created shared instance, but
 * each get() call builds a new state object.
 */
package app.singleton;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<SingletonState> {

    private abstract static class Holder {
        /**
         * The holder-class idiom creates INSTANCE only when getInstance first touches Holder, and
         * JVM class initialisation makes that thread-safe.
         */
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public SingletonState get() {
        return newInstance();
    }

    public static SingletonState newInstance() {
        return new SingletonState();
    }
}
