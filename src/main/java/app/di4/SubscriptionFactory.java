package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

/**
 * Builds a MobileConfigApi through provideAnalyticsApi, despite the class name. The first input is
 * a plain String used as the base URL.
 */
public final class SubscriptionFactory implements d_2<app.api.MobileConfigApi>
{
    private final AppModule component;
    private final h_2<java.lang.String> first;
    private final h_2<dE.f_2.a_2> second;
    private final h_2<app.flow2.StateFlowProvider> third;
    private final h_2<app.flow2.FlowCollectorBase> fourth;
    public SubscriptionFactory(AppModule component,h_2<java.lang.String> first,h_2<dE.f_2.a_2> second,h_2<app.flow2.StateFlowProvider> third,h_2<app.flow2.FlowCollectorBase> fourth)         {
        this.component = component;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    @Override
    public app.api.MobileConfigApi get()         {
        // Every get() reads the bound String again, so the base URL comes from whatever the
        // binding supplies at call time.
        return provideSubscription(component, first.get(), second.get(), third.get(), fourth.get());
    }
    public static SubscriptionFactory create(AppModule component, h_2<java.lang.String> first, h_2<dE.f_2.a_2> second, h_2<app.flow2.StateFlowProvider> third, h_2<app.flow2.FlowCollectorBase> fourth)  {
    return new SubscriptionFactory(component, first, second, third, fourth);
}
    public static app.api.MobileConfigApi provideSubscription(AppModule instance, java.lang.String baseUrl, dE.f_2.a_2 loggingInterceptor, app.flow2.StateFlowProvider authStateProvider, app.flow2.FlowCollectorBase errorHandler)  {
        // The argument order must match provideAnalyticsApi. A different String bound here changes
        // the base URL with no type error.
        return g_2.e(instance.provideAnalyticsApi(baseUrl, loggingInterceptor, authStateProvider, errorHandler));
    }
}
