/*
 * Dagger factory for EventSource with no inputs. One factory instance lives in a holder class
 * created on first getInstance, while get builds a new EventSource every call.
 */
package app.events;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {
    public static InstanceProvider getInstance() {
        return Holder.instance;
    }

    public static EventSource createFactory() {
        return new EventSource();
    }

    @Override
    public EventSource get() {
        return createFactory();
    }

    private static abstract class Holder {
        static final InstanceProvider instance = new InstanceProvider();
    }
}
