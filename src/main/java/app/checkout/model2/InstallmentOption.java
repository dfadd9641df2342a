/*
 * Two installment options, TABBY and TAMARA, which Moshi maps from JSON strings with the same
 * names. getEntries returns the entry list built once at class load.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum InstallmentOption {

    @Json(name = "TABBY") TABBY,
    @Json(name = "TAMARA") TAMARA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InstallmentOption> getEntries() {
        return $ENTRIES;
    }
}
