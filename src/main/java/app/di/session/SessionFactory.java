/*
 * Builds a FavoritesController for Dagger from three injected dependencies: a FavoritesRepository,
 * a LifecycleContract and a ServiceProvider. On each call, get() resolves all three providers in
 * that order and passes them to the static provideSession, which constructs a fresh controller.
 * The class keeps no built instance.
 */
package app.di.session;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.callbacks4.ServiceProvider;
import app.lifecycle.LifecycleContract;
import favorites.FavoritesRepository;

public final class SessionFactory implements Factory<FavoritesController>
{
    private final Provider<FavoritesRepository> first;
    private final Provider<LifecycleContract> second;
    private final Provider<ServiceProvider> third;
    public SessionFactory(Provider<FavoritesRepository> first,Provider<LifecycleContract> second,Provider<ServiceProvider> third)         {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public FavoritesController get()         {
        return provideSession(first.get(), second.get(), third.get());
    }
    public static SessionFactory create(Provider<FavoritesRepository> first, Provider<LifecycleContract> second, Provider<ServiceProvider> third)  {
    return new SessionFactory(first, second, third);
}
    /**
     * Callable without a factory instance. It does no null check of its own, unlike the
     * AppModule-backed factories that wrap their result in checkNotNullFromProvides.
     */
    public static FavoritesController provideSession(FavoritesRepository repository, LifecycleContract resourceProvider, ServiceProvider loggingService)  {
        return new FavoritesController(repository, resourceProvider, loggingService);
    }
}
