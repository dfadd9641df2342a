/*
 * Lists the kinds of payment failure and exposes them, in declaration order, as a Kotlin
 * EnumEntries list.
 */
package app.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentErrorType {
    GENERAL_LOADING_ERROR,
    GENERAL_EXCHANGE_ERROR,
    INSUFFICIENT_POINT_BALANCE,
    DISALLOWED_REDEEM_OPERATION;
    /**
     * Built once at class load from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentErrorType> getEntries() {
        return $ENTRIES;
    }
}
