/*
 * Stateless factory for ArrivalNotificationAdjuster: instance() hands out one shared factory,
 * while get() and create() build a new adjuster on every call.
 */
package app.inapp;

import dagger.internal.Factory;

public final class SwipeStateProvider implements Factory<ArrivalNotificationAdjuster> {
    public static SwipeStateProvider instance() {
        return Holder.INSTANCE;
    }

    public static ArrivalNotificationAdjuster create() {
        return new ArrivalNotificationAdjuster();
    }

    @Override
    public ArrivalNotificationAdjuster get() {
        return SwipeStateProvider.create();
    }

    // Holds the shared factory instance, created on first access.
    private abstract static class Holder {
        static final SwipeStateProvider INSTANCE = new SwipeStateProvider();
    }
}
