/*
 * Supplies an okhttp3.OkHttpClient for Dagger from the held AppModule's
 * provideAuthenticatedOkHttpClient, which takes only a StateFlowProvider. Each get() resolves that
 * provider once and calls the static provideConnection. A null client from the module causes a
 * NullPointerException rather than being injected.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConnectionFactory implements Factory<okhttp3.OkHttpClient>
{
    private final AppModule component;
    /**
     * The only injected input; it is resolved on every get() call.
     */
    private final Provider<app.flow2.StateFlowProvider> provider;
    public ConnectionFactory(AppModule component,Provider<app.flow2.StateFlowProvider> provider)         {
        this.component = component;
        this.provider = provider;
    }
    @Override
    public okhttp3.OkHttpClient get()         {
        return provideConnection(component, provider.get());
    }
    public static ConnectionFactory create(AppModule component, Provider<app.flow2.StateFlowProvider> provider)  {
    return new ConnectionFactory(component, provider);
}
    public static okhttp3.OkHttpClient provideConnection(AppModule instance, app.flow2.StateFlowProvider authStateProvider)  {
        // The module result is passed through Preconditions.e before return; get() gives back whatever that
        // call returns.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedOkHttpClient(authStateProvider));
    }
}
