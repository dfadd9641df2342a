/*
 * Supplies an app.navigation11.ScreenResolver for Dagger, built by the held AppModule's
 * provideLocationServices from a ContextHolder and a ContextBinder. On each call, get() resolves
 * both providers and passes them to the static provideCheckout. There, checkNotNullFromProvides
 * turns a null module result into a NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckoutFactory implements Factory<app.navigation11.ScreenResolver>
{
    private final AppModule component;
    private final Provider<app.core.ContextHolder> first;
    private final Provider<app.context4.ContextBinder> second;
    public CheckoutFactory(AppModule component,Provider<app.core.ContextHolder> first,Provider<app.context4.ContextBinder> second)         {
        this.component = component;
        this.first = first;
        this.second = second;
    }
    @Override
    public app.navigation11.ScreenResolver get()         {
        return provideCheckout(component, first.get(), second.get());
    }
    public static CheckoutFactory create(AppModule component, Provider<app.core.ContextHolder> first, Provider<app.context4.ContextBinder> second)  {
    return new CheckoutFactory(component, first, second);
}
    /**
     * RequestFactory takes the same two inputs but calls a different module method and yields a
     * ScreenFactory.
     */
    public static app.navigation11.ScreenResolver provideCheckout(AppModule instance, app.core.ContextHolder context, app.context4.ContextBinder contextBinder)  {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationServices(context, contextBinder));
    }
}
