/*
 * A factory with one shared instance from getInstance, while each get or newInstance call still
 * returns a new NavigationSourceCacheImpl.
 */
package app.provider4;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<NavigationSourceCacheImpl>
{
    public static SingletonProvider getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    public static NavigationSourceCacheImpl newInstance()
    {
        return new NavigationSourceCacheImpl();
    }

    @Override
    public NavigationSourceCacheImpl get()
    {
        return newInstance();
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches it.
     */
    private static abstract class SingletonHolder
    {
        static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
