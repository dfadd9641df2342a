/*
 * Pairs each chat kind with the fixed label that getId returns, and getEntries exposes all
 * constants as one EnumEntries list built from values() when the class loads.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatType {
    PEER_TO_PEER("P2P"),
    GROUP("Group");

    private static final EnumEntries<ChatType> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private ChatType(String id) {
        this.id = id;
    }

    public static EnumEntries<ChatType> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
