/*
 * Two-value readiness state whose constants are also exposed as a Kotlin EnumEntries list, built
 * once from values() when the enum class is initialized.
 */
package app.action2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadinessState {
    NOT_READY,
    READY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReadinessState> getEntries() {
        return ENTRIES;
    }
}
