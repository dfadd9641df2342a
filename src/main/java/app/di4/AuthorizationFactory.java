package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

/**
 * Builds a GeocodeApi from a dE.f_2.a_2 and a StateFlowProvider by way of provideGoogleMapsApi,
 * despite the class name.
 */
public final class AuthorizationFactory implements d_2<app.geocode.GeocodeApi>
{
    private final AppModule component;
    private final h_2<dE.f_2.a_2> first;
    private final h_2<app.flow2.StateFlowProvider> second;
    public AuthorizationFactory(AppModule component,h_2<dE.f_2.a_2> first,h_2<app.flow2.StateFlowProvider> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public app.geocode.GeocodeApi get()         {
        // Each call reads both inputs afresh; nothing is kept between calls.
        return provideAuthorization(component, first.get(), second.get());
    }
    public static AuthorizationFactory create(AppModule component, h_2<dE.f_2.a_2> first, h_2<app.flow2.StateFlowProvider> second)  {
    return new AuthorizationFactory(component, first, second);
}
    public static app.geocode.GeocodeApi provideAuthorization(AppModule instance, dE.f_2.a_2 loggingInterceptor, app.flow2.StateFlowProvider authStateProvider)  {
        // Parameter order follows provideGoogleMapsApi: the dE.f_2.a_2 value first, then the state
        // provider.
        return g_2.e(instance.provideGoogleMapsApi(loggingInterceptor, authStateProvider));
    }
}
