/*
 * Enum of retry actions, each carrying the resource id of its action text. The only constant is
 * TRY_AGAIN, mapped to ResourceIds.try_again, and getEntries lists the constants.
 */
package app.retry;

import app.resources.ResourceIds;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RetryAction {
    TRY_AGAIN(ResourceIds.try_again);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int actionTextResId;

    RetryAction(int actionTextResId) {
        this.actionTextResId = actionTextResId;
    }

    public final int getActionTextResId() {
        return this.actionTextResId;
    }

    public static EnumEntries<RetryAction> getEntries() {
        return $ENTRIES;
    }
}
