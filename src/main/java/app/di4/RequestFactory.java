/*
 * Supplies an app.navigation11.ScreenFactory for Dagger from the held AppModule's
 * provideLocationClient, which is fed a ContextHolder and a ContextBinder. On each call, get()
 * resolves both providers and forwards them to the static provideRequest. The result is not
 * stored, and a null from the module surfaces as a NullPointerException from
 * checkNotNullFromProvides.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestFactory implements Factory<app.navigation11.ScreenFactory>
{
    private final AppModule component;
    /**
     * Resolved before second on each get(), matching the module method's parameter order.
     */
    private final Provider<app.core.ContextHolder> first;
    private final Provider<app.context4.ContextBinder> second;
    public RequestFactory(AppModule component,Provider<app.core.ContextHolder> first,Provider<app.context4.ContextBinder> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public app.navigation11.ScreenFactory get()         {
        return provideRequest(component, first.get(), second.get());
    }
    public static RequestFactory create(AppModule component, Provider<app.core.ContextHolder> first, Provider<app.context4.ContextBinder> second)  {
    return new RequestFactory(component, first, second);
}
    public static app.navigation11.ScreenFactory provideRequest(AppModule instance, app.core.ContextHolder context, app.context4.ContextBinder contextBinder)  {
        // The module result is passed through Preconditions.e before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideLocationClient(context, contextBinder));
    }
}
