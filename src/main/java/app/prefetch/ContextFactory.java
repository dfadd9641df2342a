/*
 * Creates a new ImagePrefetcher on each get call from the Context its provider returns; newStore
 * builds one from a Context given directly.
 */
package app.prefetch;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContextFactory implements Factory {
    private final Provider contextProvider;

    public ContextFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(Provider contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static ImagePrefetcher newStore(Context context) {
        return new ImagePrefetcher(context);
    }

    @Override
    public ImagePrefetcher get() {
        return newStore((Context) this.contextProvider.get());
    }
}
