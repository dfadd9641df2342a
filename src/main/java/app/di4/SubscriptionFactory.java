/*
 * Supplies an app.api.MobileConfigApi for Dagger through the held AppModule's provideAnalyticsApi.
 * Each get() resolves four providers and passes them in this order to the static
 * provideSubscription: a String, a dE.f_2.a_2 value, a StateFlowProvider and a FlowCollectorBase.
 * A null from the module becomes a NullPointerException in checkNotNullFromProvides.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionFactory implements Factory<app.api.MobileConfigApi>
{
    private final AppModule component;
    private final Provider<java.lang.String> first;
    private final Provider<dE.f_2.a_2> second;
    private final Provider<app.flow2.StateFlowProvider> third;
    private final Provider<app.flow2.FlowCollectorBase> fourth;
    public SubscriptionFactory(AppModule component,Provider<java.lang.String> first,Provider<dE.f_2.a_2> second,Provider<app.flow2.StateFlowProvider> third,Provider<app.flow2.FlowCollectorBase> fourth)         {
        this.component = component;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    @Override
    public app.api.MobileConfigApi get()         {
        return provideSubscription(component, first.get(), second.get(), third.get(), fourth.get());
    }
    public static SubscriptionFactory create(AppModule component, Provider<java.lang.String> first, Provider<dE.f_2.a_2> second, Provider<app.flow2.StateFlowProvider> third, Provider<app.flow2.FlowCollectorBase> fourth)  {
    return new SubscriptionFactory(component, first, second, third, fourth);
}
    /**
     * Same argument layout as CardFactory.provideCard, except that a String takes the place of the
     * EndpointsConfig and a different module method is called.
     */
    public static app.api.MobileConfigApi provideSubscription(AppModule instance, java.lang.String baseUrl, dE.f_2.a_2 loggingInterceptor, app.flow2.StateFlowProvider authStateProvider, app.flow2.FlowCollectorBase errorHandler)  {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsApi(baseUrl, loggingInterceptor, authStateProvider, errorHandler));
    }
}
