/*
 * Records a three-way outcome as True, False or Error. getId returns the capitalised label rather
 * than the constant name.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OutcomeStatus {
    TRUE("True"),
    FALSE("False"),
    ERROR("Error");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    OutcomeStatus(String id) {
        this.id = id;
    }

    public static EnumEntries<OutcomeStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
