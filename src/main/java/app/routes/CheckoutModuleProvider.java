/*
 * Hands Dagger a new CheckoutModule from the imported package on every get, using one shared
 * factory.
 */
package app.routes;

import app.di4.CheckoutModule;

public final class CheckoutModuleProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is created once, lazily, when getInstance first causes Holder to load.
     */
    private static abstract class Holder {
        static final CheckoutModuleProvider INSTANCE = new CheckoutModuleProvider();
    }

    public static CheckoutModuleProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CheckoutModule newInstance() {
        return new CheckoutModule();
    }

    @Override
    public CheckoutModule get() {
        return newInstance();
    }
}
