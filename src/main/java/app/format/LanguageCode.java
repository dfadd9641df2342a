/*
 * Enum of two language codes, each holding its lowercase string code; the Moshi Json names match
 * those codes, so the JSON strings "en" and "ar" map to EN and AR.
 */
package app.format;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LanguageCode {
    @com.squareup.moshi.Json(name = "en")
    EN("en"),
    @com.squareup.moshi.Json(name = "ar")
    AR("ar");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String code;

    LanguageCode(String code) {
        this.code = code;
    }

    public static EnumEntries<LanguageCode> getEntries() {
        return entries;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Swaps between the two constants, so EN gives AR and AR gives EN; the default branch cannot
     * be reached while only these two constants exist.
     */
    public final LanguageCode getOther() {
        LanguageCode other;
        switch (this) {
            case AR:
                other = EN;
                break;
            case EN:
                other = AR;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return other;
    }
}
