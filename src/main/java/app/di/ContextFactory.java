/*
 * Dagger factory whose get resolves the context provider, then the settings provider, casts them
 * to Context and Moshi, and passes both to newInstance to build the source.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Creates a new WelleLorJsonSource per get from a context and settings provider.
 */
public final class ContextFactory implements Factory {

    private final Provider contextProvider;
    private final Provider settingsProvider;

    public ContextFactory(Provider contextProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ContextFactory create(Provider contextProvider, Provider settingsProvider) {
        return new ContextFactory(contextProvider, settingsProvider);
    }

    public static WelleLorJsonSource newInstance(Context context, com.squareup.moshi.Moshi settings) {
        return new WelleLorJsonSource(context, settings);
    }

    @Override
    public WelleLorJsonSource get() {
        // settingsProvider must supply a Moshi instance and contextProvider a Context; any other
        // type makes the cast throw ClassCastException.
        return newInstance((Context) contextProvider.get(), (com.squareup.moshi.Moshi) settingsProvider.get());
    }
}
