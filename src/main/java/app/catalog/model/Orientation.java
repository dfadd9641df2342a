package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Layout direction; parsed from the lower-case JSON names, not from the constant names.
 */
public enum Orientation {
    @json.Json(name = "horizontal")
    HORIZONTAL,
    @json.Json(name = "vertical")
    VERTICAL;

    private static final EnumEntries<Orientation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Orientation> getEntries() {
        return $ENTRIES;
    }
}
