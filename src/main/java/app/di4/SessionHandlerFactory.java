/*
 * Supplies an app.callbacks4.FileDownloader for Dagger, built by the held AppModule's
 * provideFileStore from a MediaStorage and a ProviderSet. Each get() resolves both providers in
 * that order, then calls the static provideSessionHandler. That method rejects a null module
 * result with NullPointerException via checkNotNullFromProvides. The factory itself holds no built
 * instance.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.FileDownloader;
import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;

public final class SessionHandlerFactory implements Factory<FileDownloader>
{
    private final AppModule component;
    /**
     * Storage dependency, resolved first and passed as the module's first argument.
     */
    private final Provider<MediaStorage> first;
    private final Provider<ProviderSet> second;
    public SessionHandlerFactory(AppModule component,Provider<MediaStorage> first,Provider<ProviderSet> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public FileDownloader get()         {
        return provideSessionHandler(component, first.get(), second.get());
    }
    public static SessionHandlerFactory create(AppModule component, Provider<MediaStorage> first, Provider<ProviderSet> second)  {
    return new SessionHandlerFactory(component, first, second);
}
    public static FileDownloader provideSessionHandler(AppModule instance, MediaStorage storage, ProviderSet authTokenSource)  {
        // The module result goes through Preconditions.e, as in every AppModule-backed factory in this
        // package.
        return Preconditions.checkNotNullFromProvides(instance.provideFileStore(storage, authTokenSource));
    }
}
