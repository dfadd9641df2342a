package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;

/**
 * Builds a ScreenFactory from a ContextHolder and a ContextBinder by way of provideLocationClient,
 * despite the class name.
 */
public final class RequestFactory implements d_2<app.navigation11.ScreenFactory>
{
    private final AppModule component;
    private final h_2<app.core.ContextHolder> first;
    private final h_2<app.context4.ContextBinder> second;
    public RequestFactory(AppModule component,h_2<app.core.ContextHolder> first,h_2<app.context4.ContextBinder> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public app.navigation11.ScreenFactory get()         {
        // Each get() call reads both inputs again and asks the module for a new value.
        return provideRequest(component, first.get(), second.get());
    }
    public static RequestFactory create(AppModule component, h_2<app.core.ContextHolder> first, h_2<app.context4.ContextBinder> second)  {
    return new RequestFactory(component, first, second);
}
    public static app.navigation11.ScreenFactory provideRequest(AppModule instance, app.core.ContextHolder context, app.context4.ContextBinder contextBinder)  {
        // The module result is passed through g_2.e before it is returned.
        return g_2.e(instance.provideLocationClient(context, contextBinder));
    }
}
