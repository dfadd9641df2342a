package app.ui.promo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FontWeight {
    @JA.e_2(name = "ULTRA_LIGHT")
    ULTRA_LIGHT,

    @JA.e_2(name = "THIN")
    THIN,

    @JA.e_2(name = "LIGHT")
    LIGHT,

    @JA.e_2(name = "REGULAR")
    REGULAR,

    @JA.e_2(name = "MEDIUM")
    MEDIUM,

    /**
     * The annotation name is SEMIBOLD with no underscore, unlike the constant; every other name
     * matches its constant.
     */
    @JA.e_2(name = "SEMIBOLD")
    SEMI_BOLD,

    @JA.e_2(name = "BOLD")
    BOLD,

    @JA.e_2(name = "HEAVY")
    HEAVY,

    @JA.e_2(name = "BLACK")
    BLACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FontWeight> getEntries() {
        return $ENTRIES;
    }
}
