package app.media.content;

import JA.e_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The e_2 name attribute supplies the external name of the constant instead of the Java enum name.
 */
public enum ConversationEvent {
    @e_2(name = "ConversationCreated") CONVERSATION_CREATED;

    /**
     * Built once from values(), so getEntries() does not copy the array on every call.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConversationEvent> getEntries() {
        return $ENTRIES;
    }
}
