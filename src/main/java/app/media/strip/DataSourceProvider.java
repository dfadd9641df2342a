package app.media.strip;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.chat.ui.entity.TextFormatter;

/**
 * Builds a new LanveViaMapper on every get(); the source provider must yield a TextFormatter or
 * the cast fails.
 */
public final class DataSourceProvider implements Factory {

    private final Provider source;

    public DataSourceProvider(Provider source) {
        this.source = source;
    }

    public static DataSourceProvider of(Provider source) {
        return new DataSourceProvider(source);
    }

    public static LanveViaMapper wrap(TextFormatter textFormatter) {
        return new LanveViaMapper(textFormatter);
    }

    @Override
    public LanveViaMapper get() {
        return wrap((TextFormatter) source.get());
    }
}
