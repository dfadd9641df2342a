package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

/**
 * Supplies the value built by AppModule from one StateFlowProvider; that provider is read again on
 * every get() call, so nothing is cached here.
 */
public final class ConnectionFactory implements d_2<eC.z_2>
{
    private final AppModule component;
    private final h_2<app.flow2.StateFlowProvider> provider;
    public ConnectionFactory(AppModule component,h_2<app.flow2.StateFlowProvider> provider)         {
        this.component = component;
        this.provider = provider;
    }
    @Override
    public eC.z_2 get()         {
        // Calls the static method so callers without a factory instance build the value the same
        // way.
        return provideConnection(component, provider.get());
    }
    public static ConnectionFactory create(AppModule component, h_2<app.flow2.StateFlowProvider> provider)  {
    return new ConnectionFactory(component, provider);
}
    public static eC.z_2 provideConnection(AppModule instance, app.flow2.StateFlowProvider authStateProvider)  {
        // The module result is passed through g_2.e before return; get() gives back whatever that
        // call returns.
        return g_2.e(instance.provideAuthenticatedOkHttpClient(authStateProvider));
    }
}
