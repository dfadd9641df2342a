/*
 * Three category constants; Moshi maps each by its @Json name, which equals the constant name.
 * getEntries returns one list built at class load.
 */
package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CategoryType {
    @com.squareup.moshi.Json(name = "FOOD")
    FOOD,
    
    @com.squareup.moshi.Json(name = "GROCERY")
    GROCERY,
    
    @com.squareup.moshi.Json(name = "DIGITAL")
    DIGITAL;

    private static final EnumEntries<CategoryType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CategoryType> getEntries() {
        return $ENTRIES;
    }
}
