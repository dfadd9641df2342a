/*
 * Dagger factory for EventEmitter: a lazily held single factory instance, but each get or
 * createEventEmitter call builds a new emitter.
 */
package events;

import dagger.internal.Factory;

public final class EventEmitterProvider implements Factory {

    public static EventEmitterProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static EventEmitter createEventEmitter() {
        return new EventEmitter();
    }

    @Override
    public EventEmitter get() {
        return createEventEmitter();
    }

    private abstract static class Holder {
        static final EventEmitterProvider INSTANCE = new EventEmitterProvider();
    }
}
