/*
 * Fifteen typography styles in five groups (display, headline, title, body and label), each in
 * large, medium and small sizes. Moshi reads and writes every constant under its own name, and
 * getEntries returns all fifteen in declaration order.
 */
package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypographyStyle {
    @com.squareup.moshi.Json(name = "DISPLAY_LARGE")
    DISPLAY_LARGE,

    @com.squareup.moshi.Json(name = "DISPLAY_MEDIUM")
    DISPLAY_MEDIUM,

    @com.squareup.moshi.Json(name = "DISPLAY_SMALL")
    DISPLAY_SMALL,

    @com.squareup.moshi.Json(name = "HEADLINE_LARGE")
    HEADLINE_LARGE,

    @com.squareup.moshi.Json(name = "HEADLINE_MEDIUM")
    HEADLINE_MEDIUM,

    @com.squareup.moshi.Json(name = "HEADLINE_SMALL")
    HEADLINE_SMALL,

    @com.squareup.moshi.Json(name = "TITLE_LARGE")
    TITLE_LARGE,

    @com.squareup.moshi.Json(name = "TITLE_MEDIUM")
    TITLE_MEDIUM,

    @com.squareup.moshi.Json(name = "TITLE_SMALL")
    TITLE_SMALL,

    @com.squareup.moshi.Json(name = "BODY_LARGE")
    BODY_LARGE,

    @com.squareup.moshi.Json(name = "BODY_MEDIUM")
    BODY_MEDIUM,

    @com.squareup.moshi.Json(name = "BODY_SMALL")
    BODY_SMALL,

    @com.squareup.moshi.Json(name = "LABEL_LARGE")
    LABEL_LARGE,

    @com.squareup.moshi.Json(name = "LABEL_MEDIUM")
    LABEL_MEDIUM,

    @com.squareup.moshi.Json(name = "LABEL_SMALL")
    LABEL_SMALL;

    /**
     * values() makes a fresh array on each call; wrapping it once here gives every getEntries
     * caller the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TypographyStyle> getEntries() {
        return $ENTRIES;
    }
}
