/*
 * Subscription states decoded by Moshi from JSON strings equal to the constant names AVAILABLE,
 * ACTIVE and ACTIVE_LIMIT_REACHED; getEntries returns a list built once from values().
 */
package app.catalog.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionStatus {
    @com.squareup.moshi.Json(name = "AVAILABLE")
    AVAILABLE,
    @com.squareup.moshi.Json(name = "ACTIVE")
    ACTIVE,
    @com.squareup.moshi.Json(name = "ACTIVE_LIMIT_REACHED")
    ACTIVE_LIMIT_REACHED;

    private static final EnumEntries<SubscriptionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SubscriptionStatus> getEntries() {
        return $ENTRIES;
    }
}
