/*
 * Supplies the MessageSink from the module's provideSheetState and throws NullPointerException on
 * null. get() calls the module each time. ComponentFactory wraps it in DoubleCheck, so
 * messageSink() sees one instance per component.
 */
package app.di14;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics7.MessageSink;

public final class TrackerProvider implements Factory {
    private final ScreenFactory.ProductInfoModule module;

    public TrackerProvider(ScreenFactory.ProductInfoModule module) {
        this.module = module;
    }

    public static TrackerProvider of(ScreenFactory.ProductInfoModule module) {
        return new TrackerProvider(module);
    }

    public static MessageSink provideTracker(ScreenFactory.ProductInfoModule module) {
        return (MessageSink) Preconditions.checkNotNullFromProvides(module.provideSheetState());
    }

    @Override
    public MessageSink get() {
        return provideTracker(module);
    }
}
