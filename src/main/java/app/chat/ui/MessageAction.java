/*
 * Four message actions; entries is built once at class load from values(), so it lists them in
 * declaration order.
 */
package app.chat.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageAction {
    DELETE,
    RETRY,
    CANCEL,
    COPY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MessageAction> getEntries() {
        return entries;
    }
}
