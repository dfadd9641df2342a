/*
 * Dagger factory for SessionEventBus whose own singleton is created lazily through the nested
 * holder. Each get() still returns a new bus, so producers and collectors must share one bus to
 * communicate.
 */
package app.session4;

import dagger.internal.Factory;

public final class SessionEventBusFactory implements Factory {

    public static SessionEventBusFactory getInstance() {
        return Holder.instance;
    }

    public static SessionEventBus create() {
        return new SessionEventBus();
    }

    @Override
    public SessionEventBus get() {
        return create();
    }

    private static abstract class Holder {

        static final SessionEventBusFactory instance = new SessionEventBusFactory();
    }
}
