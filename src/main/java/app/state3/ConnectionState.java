/*
 * Two connection states; entries is built once from values() and then returned unchanged.
 */
package app.state3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    CONNECTED,
    DISCONNECTED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionState> getEntries() {
 return entries; }
}
