/*
 * Supplies an ItemDisplayedTracker on each get call by reading a TrackedItemRecorder from the
 * argument provider and passing it to a fixed ItemDisplayedTrackerFactory.
 */
package app.provider9;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tracking3.ItemDisplayedTracker;
import app.tracking3.TrackedItemRecorder;

public final class ProviderOfFactory implements Provider {
    private final ItemDisplayedTrackerFactory factory;
    private final dagger.internal.Provider argument;

    public ProviderOfFactory(ItemDisplayedTrackerFactory factory, dagger.internal.Provider argument) {
        this.factory = factory;
        this.argument = argument;
    }

    public static ProviderOfFactory create(ItemDisplayedTrackerFactory factory, dagger.internal.Provider argument) {
        return new ProviderOfFactory(factory, argument);
    }

    public static ItemDisplayedTracker provideFrom(ItemDisplayedTrackerFactory factory, TrackedItemRecorder recorder) {
        // checkNotNullFromProvides turns a null result into a NullPointerException, so get never
        // returns null.
        return (ItemDisplayedTracker) Preconditions.checkNotNullFromProvides(factory.create(recorder));
    }

    @Override
    public ItemDisplayedTracker get() {
        // Nothing is cached here: each get resolves the recorder again and calls the factory
        // again.
        return provideFrom(factory, (TrackedItemRecorder) argument.get());
    }
}
