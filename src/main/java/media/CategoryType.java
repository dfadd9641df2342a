package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CategoryType {
    /**
     * The annotated name is the serialized form; constants and names must stay matched one to one.
     */
    @JA.e_2(name = "FOOD")
    FOOD,
    
    @JA.e_2(name = "GROCERY")
    GROCERY,
    
    @JA.e_2(name = "DIGITAL")
    DIGITAL;

    private static final EnumEntries<CategoryType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CategoryType> getEntries() {
        return $ENTRIES;
    }
}
