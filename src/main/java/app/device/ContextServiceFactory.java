package app.device;

import RA.d_2;
import RA.h_2;

import android.content.Context;

/**
 * Each get() builds a new DeviceIdProvider from the current Context.
 */
public final class ContextServiceFactory implements d_2 {

    private final h_2 contextProvider;

    public ContextServiceFactory(h_2 aContext) {
        contextProvider = aContext;
    }

    public static ContextServiceFactory create(h_2 aContext) {
        return new ContextServiceFactory(aContext);
    }

    public static DeviceIdProvider provideServiceHolder(Context aContext) {
        return new DeviceIdProvider(aContext);
    }

    @Override
    public DeviceIdProvider get() {
        // The provider must yield a Context, or the cast throws.
        return provideServiceHolder((Context) contextProvider.get());
    }
}
