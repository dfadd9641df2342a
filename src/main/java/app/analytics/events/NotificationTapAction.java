/*
 * Pairs each way of tapping a notification with a descriptive label from getId, such as
 * TAPPED_CROSS giving "Tapped on the cross button". getEntries lists all three in declaration
 * order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationTapAction {
    TAPPED_ABOVE("Tapped above the notification"),
    TAPPED_CROSS("Tapped on the cross button"),
    TAPPED_OKAY("Tapped on the okay button");

    private static final EnumEntries<NotificationTapAction> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private NotificationTapAction(String id) {
        this.id = id;
    }

    public static EnumEntries<NotificationTapAction> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
