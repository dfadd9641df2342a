/*
 * A factory that turns each instance from a NavigationSourceCacheImpl provider into a new
 * NavigationSourceCache wrapping it.
 */
package app.provider4;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderWrapper implements Factory<NavigationSourceCache>
{
    private final Provider<NavigationSourceCacheImpl> delegate;

    public ProviderWrapper(Provider<NavigationSourceCacheImpl> delegate)
    {
        this.delegate = delegate;
    }

    public static ProviderWrapper of(Provider<NavigationSourceCacheImpl> delegate)
    {
        return new ProviderWrapper(delegate);
    }

    public static NavigationSourceCache wrap(NavigationSourceCacheImpl delegate)
    {
        return new NavigationSourceCache(delegate);
    }

    @Override
    public NavigationSourceCache get()
    {
        // Calls the delegate on every get, so the provider passed in decides whether the inner
        // object is shared or new.
        return wrap(delegate.get());
    }
}
