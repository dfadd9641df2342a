/*
 * Two-value enum, AR and EN, whose EnumEntries list is built once from values() and then shared.
 */
package app.config2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum Language {
    AR, EN;

    private static final EnumEntries<Language> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Language> getEntries() {
        return $ENTRIES;
    }
}
