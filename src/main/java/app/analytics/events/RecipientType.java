/*
 * Pairs each recipient kind, address or friend, with the label getId returns, and getEntries lists
 * both constants in declaration order from a list built once.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecipientType {
    ADDRESS("Address"),
    FRIEND("Friend");

    private static final EnumEntries<RecipientType> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private RecipientType(String id) {
        this.id = id;
    }

    public static EnumEntries<RecipientType> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
