/*
 * Pairs each selectable list with the label getId returns, such as ADDRESS_LIST giving "Address
 * list", and getEntries lists both constants from a list built once.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionList {
    TAG_LIST("Tag list"),
    ADDRESS_LIST("Address list");

    private static final EnumEntries<SelectionList> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private SelectionList(String id) {
        this.id = id;
    }

    public static EnumEntries<SelectionList> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
