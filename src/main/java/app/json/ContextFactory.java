package app.json;

import android.content.Context;

import RA.d_2;
import RA.h_2;

/**
 * Creates a new PermanentSettingsStore on each get(), using the Context from the provider.
 */
public final class ContextFactory implements d_2 {
    private final h_2 contextDependency;

    public ContextFactory(h_2 contextDependency) {
        this.contextDependency = contextDependency;
    }

    public static ContextFactory create(h_2 contextDependency) {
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
