package app.injection9;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import inject.Provider2;
import app.callbacks4.LifecycleHandler;
import app.lifecycle.LifecycleContract;

/**
 * Builds a new LifecycleHandler from the delegate's LifecycleContract on every get(). Nothing is
 * cached here, so any scoping comes from a wrapper such as DoubleCheck.
 */
public final class CompletionProvider implements Provider {
    private final Provider2 delegate;

    public CompletionProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    public static CompletionProvider create(Provider2 delegate) {
        return new CompletionProvider(delegate);
    }

    public static LifecycleHandler provideFrom(LifecycleContract lifecycle) {
        // A null result from the factory throws here instead of reaching the consumer.
        return (LifecycleHandler) Preconditions.checkNotNullFromProvides(LifecycleHandlerFactory.factory.create(lifecycle));
    }

    @Override
    public LifecycleHandler get() {
        return provideFrom((LifecycleContract) delegate.get());
    }
}
