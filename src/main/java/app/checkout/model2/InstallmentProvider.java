/*
 * Holds the same two constants as InstallmentOption but carries no @Json annotations. getEntries
 * returns the entries cached at class load.
 */
package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InstallmentProvider {

    TABBY,
    TAMARA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InstallmentProvider> getEntries() {
        return $ENTRIES;
    }
}
