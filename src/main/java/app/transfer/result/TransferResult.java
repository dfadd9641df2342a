/*
 * Three transfer outcomes. Moshi maps each from the JSON string of the same name, and getEntries
 * returns one list built once from values().
 */
package app.transfer.result;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferResult {
    @Json(name = "CANCELLED")
    CANCELLED,
    @Json(name = "FAILED")
    FAILED,
    @Json(name = "SUCCESSFUL")
    SUCCESSFUL;

    private static final EnumEntries<TransferResult> ENTRIES = EnumEntriesKt.enumEntries(TransferResult.values());

    public static EnumEntries<TransferResult> getEntries() {
        return ENTRIES;
    }
}
