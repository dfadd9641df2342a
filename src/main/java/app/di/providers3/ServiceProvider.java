/*
 * Supplies a fresh OrderRequestFactory on every get() through create(), while getInstance()
 * returns one shared provider that the nested holder class creates on first use.
 */
package app.di.providers3;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    public static ServiceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OrderRequestFactory create() {
        return new OrderRequestFactory();
    }

    @Override
    public OrderRequestFactory get() {
        return create();
    }

    private static abstract class InstanceHolder {
        static final ServiceProvider INSTANCE = new ServiceProvider();
    }
}
