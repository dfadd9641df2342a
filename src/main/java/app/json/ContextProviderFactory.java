/*
 * Dagger factory that wraps a Context provider and constructs a new SettingsStore per get() call.
 * The static createInstance skips the provider.
 */
package app.json;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextProviderFactory implements Factory {
    private final Provider contextDependency;

    public ContextProviderFactory(Provider contextDependency) {
        this.contextDependency = contextDependency;
    }

    public static ContextProviderFactory create(Provider contextDependency) {
        return new ContextProviderFactory(contextDependency);
    }

    public static SettingsStore createInstance(Context context) {
        return new SettingsStore(context);
    }

    @Override
    public SettingsStore get() {
        return createInstance((Context) contextDependency.get());
    }
}
