/*
 * Names two image sizes and exposes them as a Kotlin EnumEntries list built once.
 */
package app.favorite;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageSize {
    LARGE,
    SMALL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImageSize> getEntries() {
        return entries;
    }
}
