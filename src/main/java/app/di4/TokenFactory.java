/*
 * Supplies a PushNotificationSource for Dagger from the held AppModule's
 * providePushNotificationSource, which is fed one app.device.PushNotificationHandler. Each get()
 * resolves that handler and calls the static provideToken. Nothing is cached, and a null module
 * result makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.platform.PushNotificationSource;

public final class TokenFactory implements Factory<PushNotificationSource>
{
    private final AppModule component;
    /**
     * Resolved anew on every get() call.
     */
    private final Provider<app.device.PushNotificationHandler> first;
    public TokenFactory(AppModule component,Provider<app.device.PushNotificationHandler> first)         {
        this.component = component;
        this.first = first;
    }
    @Override
    public PushNotificationSource get()         {
        return provideToken(component, first.get());
    }
    public static TokenFactory create(AppModule component, Provider<app.device.PushNotificationHandler> first)  {
    return new TokenFactory(component, first);
}
    public static PushNotificationSource provideToken(AppModule instance, app.device.PushNotificationHandler pushProvider)  {
        // The module result is passed through Preconditions.e.
        return Preconditions.checkNotNullFromProvides(instance.providePushNotificationSource(pushProvider));
    }
}
