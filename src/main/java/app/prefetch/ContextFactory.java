package app.prefetch;

import RA.d_2;
import RA.h_2;

import android.content.Context;

/**
 * Factory that builds a new ImagePrefetcher on each get call, from the Context its provider
 * supplies.
 */
public final class ContextFactory implements d_2 {
    private final h_2 provider;

    public ContextFactory(h_2 provider) {
        this.provider = provider;
    }

    public static ContextFactory create(h_2 provider) {
        return new ContextFactory(provider);
    }

    public static ImagePrefetcher newStore(Context context) {
        return new ImagePrefetcher(context);
    }

    @Override
    public ImagePrefetcher get() {
        return newStore((Context) this.provider.get());
    }
}
