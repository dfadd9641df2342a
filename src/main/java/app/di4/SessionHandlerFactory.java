package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.FileDownloader;
import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;

/**
 * Builds a FileDownloader from a MediaStorage and a ProviderSet; both inputs are looked up afresh
 * on each get() call.
 */
public final class SessionHandlerFactory implements d_2<FileDownloader>
{
    private final AppModule component;
    private final h_2<MediaStorage> first;
    private final h_2<ProviderSet> second;
    public SessionHandlerFactory(AppModule component,h_2<MediaStorage> first,h_2<ProviderSet> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public FileDownloader get()         {
        // Argument order matters: the MediaStorage comes first and the ProviderSet second,
        // matching provideFileStore.
        return provideSessionHandler(component, first.get(), second.get());
    }
    public static SessionHandlerFactory create(AppModule component, h_2<MediaStorage> first, h_2<ProviderSet> second)  {
    return new SessionHandlerFactory(component, first, second);
}
    public static FileDownloader provideSessionHandler(AppModule instance, MediaStorage storage, ProviderSet authTokenSource)  {
        // The module result goes through g_2.e, as in every AppModule-backed factory in this
        // package.
        return g_2.e(instance.provideFileStore(storage, authTokenSource));
    }
}
