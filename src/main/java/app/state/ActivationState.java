/*
 * Two-value Kotlin-style enum with a cached, ordered list of its entries.
 */
package app.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActivationState {
    INACTIVE,
    ACTIVE;

    /**
     * Built once from values(), so getEntries keeps declaration order: INACTIVE, then ACTIVE.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActivationState> getEntries() { return $ENTRIES; }
}
