package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Five groups of three, each LARGE, MEDIUM, SMALL in that order; ordinals run from 0 for
 * DISPLAY_LARGE to 14 for LABEL_SMALL. Inserting a constant shifts every later ordinal and
 * getEntries position.
 */
public enum TypographyStyle {
    @JA.e_2(name = "DISPLAY_LARGE")
    DISPLAY_LARGE,

    @JA.e_2(name = "DISPLAY_MEDIUM")
    DISPLAY_MEDIUM,

    @JA.e_2(name = "DISPLAY_SMALL")
    DISPLAY_SMALL,

    @JA.e_2(name = "HEADLINE_LARGE")
    HEADLINE_LARGE,

    @JA.e_2(name = "HEADLINE_MEDIUM")
    HEADLINE_MEDIUM,

    @JA.e_2(name = "HEADLINE_SMALL")
    HEADLINE_SMALL,

    @JA.e_2(name = "TITLE_LARGE")
    TITLE_LARGE,

    @JA.e_2(name = "TITLE_MEDIUM")
    TITLE_MEDIUM,

    @JA.e_2(name = "TITLE_SMALL")
    TITLE_SMALL,

    @JA.e_2(name = "BODY_LARGE")
    BODY_LARGE,

    @JA.e_2(name = "BODY_MEDIUM")
    BODY_MEDIUM,

    @JA.e_2(name = "BODY_SMALL")
    BODY_SMALL,

    @JA.e_2(name = "LABEL_LARGE")
    LABEL_LARGE,

    @JA.e_2(name = "LABEL_MEDIUM")
    LABEL_MEDIUM,

    @JA.e_2(name = "LABEL_SMALL")
    LABEL_SMALL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TypographyStyle> getEntries() {
        return $ENTRIES;
    }
}
