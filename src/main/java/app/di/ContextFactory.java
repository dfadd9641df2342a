package app.di;

import RA.d_2;
import RA.h_2;

import android.content.Context;

/**
 * Creates a new WelleLorJsonSource per get from a context and settings provider.
 */
public final class ContextFactory implements d_2 {

    private final h_2 contextProvider;
    private final h_2 settingsProvider;

    public ContextFactory(h_2 contextProvider, h_2 settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ContextFactory create(h_2 contextProvider, h_2 settingsProvider) {
        return new ContextFactory(contextProvider, settingsProvider);
    }

    public static WelleLorJsonSource newInstance(Context context, JA.r_2 settings) {
        return new WelleLorJsonSource(context, settings);
    }

    @Override
    public WelleLorJsonSource get() {
        // Casts rely on the providers being wired in context, then settings order.
        return newInstance((Context) contextProvider.get(), (JA.r_2) settingsProvider.get());
    }
}
