/*
 * Lists five gate states; their entries list is built once from values(), keeps declaration order,
 * and getEntries returns that same list.
 */
package app.link;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GateState {
    FORCE_UPDATE_REQUIRED,
    USER_OR_GUEST_ACCOUNT_REQUIRED,
    USER_ACCOUNT_REQUIRED,
    DELIVERY_LOCATION_SPECIFIED,
    MOBILE_SETTINGS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GateState> getEntries() {
        return $ENTRIES;
    }
}
