package app.checkout.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents the different content states of the screen
 */
public enum ContentState {
    /**
     * Represents the loading state
     */
    LOADING,

    /**
     * Is not logged-user scenario
     */
    GUEST_MODE,

    /**
     * Represents the main content state
     */
    CONTENT;

    /**
     * Built once from values() so every call shares the same entries list.
     */
    private static final EnumEntries<ContentState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentState> getEntries() {
        return $ENTRIES;
    }
}
