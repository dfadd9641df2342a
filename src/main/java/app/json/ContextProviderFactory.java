package app.json;

import android.content.Context;

import RA.d_2;
import RA.h_2;

/**
 * Builds a new SettingsStore on each get(), using the Context supplied by the provider.
 */
public final class ContextProviderFactory implements d_2 {
    private final h_2 contextDependency;

    public ContextProviderFactory(h_2 contextDependency) {
        this.contextDependency = contextDependency;
    }

    public static ContextProviderFactory create(h_2 contextDependency) {
        return new ContextProviderFactory(contextDependency);
    }

    public static SettingsStore createInstance(Context context) {
        return new SettingsStore(context);
    }

    @Override
    public SettingsStore get() {
        // The provider must yield an android Context, or the cast throws.
        return createInstance((Context) contextDependency.get());
    }
}
