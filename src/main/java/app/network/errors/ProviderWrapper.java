/*
 * Dagger factory that builds a new ServerErrorMapper on every get() call, using the Moshi returned
 * by the stored provider; wrapRaw builds one directly from a given Moshi.
 */
package app.network.errors;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class ProviderWrapper implements dagger.internal.Factory {
    private final Provider source;

    public ProviderWrapper(Provider source) {
        this.source = source;
    }

    public static ProviderWrapper wrap(Provider source) {
        return new ProviderWrapper(source);
    }

    public static ServerErrorMapper wrapRaw(Moshi moshi) {
        return new ServerErrorMapper(moshi);
    }

    @Override
    public ServerErrorMapper get() {
        // The cast throws ClassCastException if the source yields something other than Moshi.
        return wrapRaw((Moshi) source.get());
    }
}
