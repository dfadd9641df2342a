/*
 * Text alignment LEADING, TRAILING or CENTER, mapped by Moshi to same-named JSON strings;
 * getEntries returns them in this order, which differs from HorizontalAlignment's.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextAlignment {
    @com.squareup.moshi.Json(name = "LEADING")
    LEADING,

    @com.squareup.moshi.Json(name = "TRAILING")
    TRAILING,

    @com.squareup.moshi.Json(name = "CENTER")
    CENTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TextAlignment> getEntries() {
        return $ENTRIES;
    }
}
