package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScheduleType {
    /**
     * The annotated name is what gets parsed; an unknown schedule value has no constant here.
     */
    @JA.e_2(name = "REGULAR")
    REGULAR,
    
    @JA.e_2(name = "RAMADAN")
    RAMADAN;

    private static final EnumEntries<ScheduleType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScheduleType> getEntries() {
        return $ENTRIES;
    }
}
