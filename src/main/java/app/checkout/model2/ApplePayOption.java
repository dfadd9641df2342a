/*
 * Single-value enum that Moshi maps to and from the JSON string APPLE_PAY. getEntries returns the
 * cached Kotlin enum entries.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ApplePayOption {

    @Json(name = "APPLE_PAY") APPLE_PAY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApplePayOption> getEntries() {
        return $ENTRIES;
    }
}
