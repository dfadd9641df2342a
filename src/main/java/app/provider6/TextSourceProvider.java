package app.provider6;

import RA.d_2;
import RA.h_2;
import app.preferences.PreferenceKeys;

public final class TextSourceProvider implements d_2 {
    public TextSourceProvider(h_2 listingSource) {
        this.listingSource = listingSource;
    }

    private final h_2 listingSource;

    @Override
    public AppStateInfoWrapper get() {
        // The cast to PreferenceKeys is unchecked here; a source yielding another type throws
        // ClassCastException at this point.
        return wrap((PreferenceKeys) listingSource.get());
    }

    public static TextSourceProvider create(h_2 listingSource) {
        return new TextSourceProvider(listingSource);
    }

    /**
     * Builds a new wrapper on every call, so callers never share an instance.
     */
    public static AppStateInfoWrapper wrap(PreferenceKeys listingSource) {
        return new AppStateInfoWrapper(listingSource);
    }
}
