package app.media.strip;

import dagger.internal.Factory;

public final class EventProvider implements Factory {

    /**
     * Lazy holder idiom: the singleton is created on first call, and class loading makes it
     * thread-safe.
     */
    public static EventProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns a new LanveViaStore each time; the singleton is only the factory, not the store.
     */
    public static LanveViaStore createEvent() {
        return new LanveViaStore();
    }

    @Override
    public LanveViaStore get() {
        return createEvent();
    }

    private static abstract class Holder {
        static final EventProvider INSTANCE = new EventProvider();
    }
}
