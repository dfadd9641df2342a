/*
 * Dagger factory that builds a new LocationPermissionStore on every get() from the Context its
 * provider yields. newInstance builds one from a Context already at hand.
 */
package app.context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextProvider implements Factory {
    private final Provider provider;

    public ContextProvider(Provider provider) {
        this.provider = provider;
    }

    public static ContextProvider create(Provider provider) {
        return new ContextProvider(provider);
    }

    public static LocationPermissionStore newInstance(Context context) {
        return new LocationPermissionStore(context);
    }

    @Override
    public LocationPermissionStore get() {
        return newInstance((Context) this.provider.get());
    }
}
