package app.network.errors;

import JA.r_2;

import RA.h_2;

/**
 * Supplies a ServerErrorMapper built fresh on every get call from what the source yields.
 */
public final class ProviderWrapper implements RA.d_2 {
    private final h_2 source;

    public ProviderWrapper(h_2 source) {
        this.source = source;
    }

    public static ProviderWrapper wrap(h_2 source) {
        return new ProviderWrapper(source);
    }

    public static ServerErrorMapper wrapRaw(r_2 moshi) {
        return new ServerErrorMapper(moshi);
    }

    @Override
    public ServerErrorMapper get() {
        // The cast throws ClassCastException if the source yields something other than r_2.
        return wrapRaw((r_2) source.get());
    }
}
