package app.prefetch;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Factory that builds a new ImagePrefetcher on each get call, from the Context its provider
 * supplies.
 */
public final class ContextFactory implements Factory {
    private final Provider provider;

    public ContextFactory(Provider provider) {
        this.provider = provider;
    }

    public static ContextFactory create(Provider provider) {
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
