/*
 * Supplies new ActivityHolder objects. The provider itself is a singleton created lazily through
 * the Holder class, but get builds a fresh holder on each call.
 */
package app.di.providers;

import app.provide.Provider;

public final class SingletonProvider implements Provider {

    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ActivityHolder newHolder() {
        return new ActivityHolder();
    }

    @Override
    public ActivityHolder get() {
        return newHolder();
    }

    private abstract static class Holder {
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
