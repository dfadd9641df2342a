/*
 * Lists five label sizes and exposes them as a Kotlin EnumEntries list built once from values().
 */
package lite.merchant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LabelSize {

    LARGE,

    SMALL,

    COMPACT,

    LITE,

    COMPACT_NON_CUSTOMIZABLE;

    private static final EnumEntries<LabelSize> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LabelSize> getEntries() {
        return ENTRIES;
    }
}
