/*
 * Supplies a LifecycleHandler on every get call by reading a LifecycleContract from the wrapped
 * provider and handing it to LifecycleHandlerFactory.factory; any caching must come from whatever
 * wraps this provider.
 */
package app.injection9;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.callbacks4.LifecycleHandler;
import app.lifecycle.LifecycleContract;

public final class CompletionProvider implements Provider {
    private final dagger.internal.Provider delegate;

    public CompletionProvider(dagger.internal.Provider delegate) {
        this.delegate = delegate;
    }

    public static CompletionProvider create(dagger.internal.Provider delegate) {
        return new CompletionProvider(delegate);
    }

    public static LifecycleHandler provideFrom(LifecycleContract lifecycle) {
        // checkNotNullFromProvides throws a NullPointerException if the factory returns null, so
        // callers never receive null.
        return (LifecycleHandler) Preconditions.checkNotNullFromProvides(LifecycleHandlerFactory.factory.create(lifecycle));
    }

    @Override
    public LifecycleHandler get() {
        return provideFrom((LifecycleContract) delegate.get());
    }
}
