package app.media.content;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The Json name attribute supplies the external name of the constant instead of the Java enum name.
 */
public enum ConversationEvent {
    @Json(name = "ConversationCreated") CONVERSATION_CREATED;

    /**
     * Built once from values(), so getEntries() does not copy the array on every call.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConversationEvent> getEntries() {
        return $ENTRIES;
    }
}
