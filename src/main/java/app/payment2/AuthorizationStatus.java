/*
 * Authorization states, with UNDEFINED as the fallback.
 */
package app.payment2;

public enum AuthorizationStatus {
    SUCCEEDED,
    PENDING,
    WAITING_FOR_CAPTURE,
    CANCELED,
    UNDEFINED;

    /**
     * Matches ignoring case, so "pending" gives PENDING, while unknown text or null gives
     * UNDEFINED.
     */
    public static AuthorizationStatus forName(String name) {
        for (AuthorizationStatus item : values()) {
            if (item.name().equalsIgnoreCase(name)) {
                return item;
            }
        }
        return UNDEFINED;
    }
}
