/*
 * Dependency-free Dagger factory for EmailValidator. Only one factory instance exists, but each
 * get call still creates a fresh EmailValidator.
 */
package app.holder;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {

    // Holds the shared instance, created on first access.
    private abstract static class Holder {
        /**
         * Initialised when Holder is first used, which the JVM performs once under
         * class-initialisation locking.
         */
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    public static EmailValidator createHolder() {
        return new EmailValidator();
    }

    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public EmailValidator get() {
        // Does not reuse a validator: every call goes through createHolder and constructs a new
        // one.
        return createHolder();
    }
}
