/*
 * Names gaps in delivery information, with a fixed label for each constant. getEntries returns a
 * read-only list of both constants, built once when the enum is first initialised.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeliveryInfoIssue {
    /**
     * getId returns the label, e.g. NO_ETA_INFO_YET gives "No ETA info yet".
     */
    NO_ETA_INFO_YET("No ETA info yet"),
    NO_DROP_OFF_POINT("No drop off point");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    DeliveryInfoIssue(String id) {
        this.id = id;
    }

    public static EnumEntries<DeliveryInfoIssue> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
