/*
 * Dagger factory building a new PermanentSettingsStore from an Android Context each time get()
 * runs. createInstance is the static path for a Context already at hand.
 */
package app.json;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory {
    private final Provider contextDependency;

    public ContextFactory(Provider contextDependency) {
        this.contextDependency = contextDependency;
    }

    public static ContextFactory create(Provider contextDependency) {
        return new ContextFactory(contextDependency);
    }

    public static PermanentSettingsStore createInstance(Context context) {
        return new PermanentSettingsStore(context);
    }

    @Override
    public PermanentSettingsStore get() {
        return createInstance((Context) contextDependency.get());
    }
}
