package app.context;

import RA.d_2;
import RA.h_2;

import android.content.Context;

/**
 * Builds a new permission store on every get(), pulling the context from the wrapped provider each
 * time.
 */
public final class ContextProvider implements d_2 {
    private final h_2 provider;

    public ContextProvider(h_2 provider) {
        this.provider = provider;
    }

    public static ContextProvider create(h_2 provider) {
        return new ContextProvider(provider);
    }

    public static LocationPermissionStore newInstance(Context context) {
        return new LocationPermissionStore(context);
    }

    @Override
    public LocationPermissionStore get() {
        // The cast assumes the provider yields an Android Context.
        return newInstance((Context) this.provider.get());
    }
}
