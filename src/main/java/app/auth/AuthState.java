/*
 * Lists three authorization states and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthState {
    UNAUTHORIZED, AUTHORIZED, GUEST;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AuthState> getEntries() {
        return entries;
    }
}
