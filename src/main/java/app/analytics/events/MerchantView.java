package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MerchantView {
    MAP("Map"),
    HISTORY("History"),
    FAVORITES("Favorites"),
    /**
     * SEARCH_RESULT's label is the plural "Search results". getId returns the
     * label, not the constant name.
     */
    SEARCH_RESULT("Search results");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    MerchantView(String id) {
        this.id = id;
    }

    public static EnumEntries<MerchantView> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
