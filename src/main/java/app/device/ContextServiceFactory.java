/*
 * Dagger factory for DeviceIdProvider that casts the held provider's value to an Android Context
 * and builds a new DeviceIdProvider from it on every get() call.
 */
package app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextServiceFactory implements Factory {

    /**
     * Its value must be a Context, or get() fails with ClassCastException.
     */
    private final Provider contextProvider;

    public ContextServiceFactory(Provider aContext) {
        contextProvider = aContext;
    }

    public static ContextServiceFactory create(Provider aContext) {
        return new ContextServiceFactory(aContext);
    }

    public static DeviceIdProvider provideServiceHolder(Context aContext) {
        return new DeviceIdProvider(aContext);
    }

    @Override
    public DeviceIdProvider get() {
        return provideServiceHolder((Context) contextProvider.get());
    }
}
