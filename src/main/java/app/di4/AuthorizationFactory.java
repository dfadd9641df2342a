/*
 * Supplies an app.geocode.GeocodeApi for Dagger by delegating to a provider method on the held
 * AppModule. Each get() resolves the dE.f_2.a_2 and StateFlowProvider providers and passes them
 * with the module to the static provideAuthorization. A null result there makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthorizationFactory implements Factory<app.geocode.GeocodeApi>
{
    /**
     * Held directly, not through a Provider, so every get() calls the same module object.
     */
    private final AppModule component;
    private final Provider<dE.f_2.a_2> first;
    private final Provider<app.flow2.StateFlowProvider> second;
    public AuthorizationFactory(AppModule component,Provider<dE.f_2.a_2> first,Provider<app.flow2.StateFlowProvider> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public app.geocode.GeocodeApi get()         {
        return provideAuthorization(component, first.get(), second.get());
    }
    public static AuthorizationFactory create(AppModule component, Provider<dE.f_2.a_2> first, Provider<app.flow2.StateFlowProvider> second)  {
    return new AuthorizationFactory(component, first, second);
}
    public static app.geocode.GeocodeApi provideAuthorization(AppModule instance, dE.f_2.a_2 loggingInterceptor, app.flow2.StateFlowProvider authStateProvider)  {
        return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapsApi(loggingInterceptor, authStateProvider));
    }
}
