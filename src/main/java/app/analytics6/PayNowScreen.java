/*
 * Enumerates two screens, each with a readable label returned by getSourceName; the static block
 * builds the Kotlin entries list once from values(), in declaration order, and getEntries returns
 * that same list.
 */
package app.analytics6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayNowScreen {
    PAY_NOW_PROMPT("Pay now prompt"),
    LIST_OF_PAY_NOW_ORDERS("List of Pay now orders");
    
    private static final EnumEntries entries;
    private final String sourceName;
    public static EnumEntries<PayNowScreen> getEntries() {
        return entries;
    }
    
    PayNowScreen(String sourceName) {
        this.sourceName = sourceName;
    }
    
    public final String getSourceName() {
        return sourceName;
    }
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
