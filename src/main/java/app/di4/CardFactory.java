package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

/**
 * Builds a LogsApi from endpoint config, a dE.f_2.a_2, an auth state provider and an error
 * handler, through provideEndpointApi.
 */
public final class CardFactory implements d_2<app.api.LogsApi>
{
    private final AppModule component;
    private final h_2<app.support.EndpointsConfig> first;
    private final h_2<dE.f_2.a_2> second;
    private final h_2<app.flow2.StateFlowProvider> third;
    private final h_2<app.flow2.FlowCollectorBase> fourth;
    public CardFactory(AppModule component,h_2<app.support.EndpointsConfig> first,h_2<dE.f_2.a_2> second,h_2<app.flow2.StateFlowProvider> third,h_2<app.flow2.FlowCollectorBase> fourth)         {
        this.component = component;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    @Override
    public app.api.LogsApi get()         {
        // All four inputs are read afresh on each call and passed in constructor order.
        return provideCard(component, first.get(), second.get(), third.get(), fourth.get());
    }
    public static CardFactory create(AppModule component, h_2<app.support.EndpointsConfig> first, h_2<dE.f_2.a_2> second, h_2<app.flow2.StateFlowProvider> third, h_2<app.flow2.FlowCollectorBase> fourth)  {
    return new CardFactory(component, first, second, third, fourth);
}
    public static app.api.LogsApi provideCard(AppModule instance, app.support.EndpointsConfig endpointConfig, dE.f_2.a_2 loggingInterceptor, app.flow2.StateFlowProvider authStateProvider, app.flow2.FlowCollectorBase errorHandler)  {
        // The order matches provideEndpointApi: config, then dE.f_2.a_2, then auth state, then
        // error handler. The result goes through g_2.e.
        return g_2.e(instance.provideEndpointApi(endpointConfig, loggingInterceptor, authStateProvider, errorHandler));
    }
}
