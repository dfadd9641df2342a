package app.media.strip;

import RA.d_2;
import RA.h_2;

import app.text.TextFormatter;

/**
 * Builds a new LanveViaMapper on every get(); the source provider must yield a TextFormatter or
 * the cast fails.
 */
public final class DataSourceProvider implements d_2 {

    private final h_2 source;

    public DataSourceProvider(h_2 source) {
        this.source = source;
    }

    public static DataSourceProvider of(h_2 source) {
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
