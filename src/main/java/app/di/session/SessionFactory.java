package app.di.session;

import RA.d_2;
import RA.h_2;
import app.callbacks4.ServiceProvider;
import app.lifecycle.LifecycleContract;
import favorites.FavoritesRepository;

/**
 * Builds a new FavoritesController on every get() call with no module and no g_2.e step. Callers
 * never share one instance through this class.
 */
public final class SessionFactory implements d_2<FavoritesController>
{
    private final h_2<FavoritesRepository> first;
    private final h_2<LifecycleContract> second;
    private final h_2<ServiceProvider> third;
    public SessionFactory(h_2<FavoritesRepository> first,h_2<LifecycleContract> second,h_2<ServiceProvider> third)         {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public FavoritesController get()         {
        return provideSession(first.get(), second.get(), third.get());
    }
    public static SessionFactory create(h_2<FavoritesRepository> first, h_2<LifecycleContract> second, h_2<ServiceProvider> third)  {
    return new SessionFactory(first, second, third);
}
    public static FavoritesController provideSession(FavoritesRepository repository, LifecycleContract resourceProvider, ServiceProvider loggingService)  {
        // Constructor order is repository, lifecycle contract, then service provider.
        return new FavoritesController(repository, resourceProvider, loggingService);
    }
}
