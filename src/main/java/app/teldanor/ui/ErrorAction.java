/*
 * Lists the six actions ErrorActionMapper can choose for an error. $ENTRIES is built once from
 * values() when the class loads and is returned by getEntries.
 */
package app.teldanor.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorAction {

    TRY_AGAIN_AND_CLOSE,
    TRY_AGAIN_AND_CONTACT_TABBY,
    TRY_AGAIN_AND_CONTACT_TAMARA,
    CLOSE,
    CONFIRM,
    HIDDEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ErrorAction> getEntries() {
        return $ENTRIES;
    }
}
