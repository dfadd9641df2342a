package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.platform.PushNotificationSource;

/**
 * Builds a PushNotificationSource from a PushNotificationHandler, which is read again on every
 * get() call.
 */
public final class TokenFactory implements d_2<PushNotificationSource>
{
    private final AppModule component;
    private final h_2<app.device.PushNotificationHandler> first;
    public TokenFactory(AppModule component,h_2<app.device.PushNotificationHandler> first)         {
        this.component = component;
        this.first = first;
    }
    @Override
    public PushNotificationSource get()         {
        return provideToken(component, first.get());
    }
    public static TokenFactory create(AppModule component, h_2<app.device.PushNotificationHandler> first)  {
    return new TokenFactory(component, first);
}
    public static PushNotificationSource provideToken(AppModule instance, app.device.PushNotificationHandler pushProvider)  {
        // The module result is passed through g_2.e.
        return g_2.e(instance.providePushNotificationSource(pushProvider));
    }
}
