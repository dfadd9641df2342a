/*
 * Supplies an app.api.LogsApi for Dagger by asking the held AppModule's provideEndpointApi to
 * build it. Each get() resolves four providers in this order: an EndpointsConfig, a dE.f_2.a_2
 * value, a StateFlowProvider and a FlowCollectorBase. It hands them to the static provideCard. A
 * null from the module makes checkNotNullFromProvides throw NullPointerException instead of
 * injecting null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardFactory implements Factory<app.api.LogsApi>
{
    private final AppModule component;
    private final Provider<app.support.EndpointsConfig> first;
    private final Provider<dE.f_2.a_2> second;
    private final Provider<app.flow2.StateFlowProvider> third;
    private final Provider<app.flow2.FlowCollectorBase> fourth;
    public CardFactory(AppModule component,Provider<app.support.EndpointsConfig> first,Provider<dE.f_2.a_2> second,Provider<app.flow2.StateFlowProvider> third,Provider<app.flow2.FlowCollectorBase> fourth)         {
        this.component = component;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    /**
     * This class stores no result, so each call re-resolves all four dependencies and asks the
     * module again.
     */
    @Override
    public app.api.LogsApi get()         {
        return provideCard(component, first.get(), second.get(), third.get(), fourth.get());
    }
    public static CardFactory create(AppModule component, Provider<app.support.EndpointsConfig> first, Provider<dE.f_2.a_2> second, Provider<app.flow2.StateFlowProvider> third, Provider<app.flow2.FlowCollectorBase> fourth)  {
    return new CardFactory(component, first, second, third, fourth);
}
    public static app.api.LogsApi provideCard(AppModule instance, app.support.EndpointsConfig endpointConfig, dE.f_2.a_2 loggingInterceptor, app.flow2.StateFlowProvider authStateProvider, app.flow2.FlowCollectorBase errorHandler)  {
        // The order matches provideEndpointApi: config, then dE.f_2.a_2, then auth state, then
        // error handler. The result goes through Preconditions.e.
        return Preconditions.checkNotNullFromProvides(instance.provideEndpointApi(endpointConfig, loggingInterceptor, authStateProvider, errorHandler));
    }
}
