/*
 * Pairs each of the seven message kinds with the label getId returns; most labels are one word,
 * but CHAT_BOT_ANSWER carries a full sentence. getEntries lists them in declaration order.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    TEXT("Text"),
    IMAGE("Image"),
    LOCATION("Location"),
    MERCHANT("Merchant"),
    PRODUCT("Product"),
    VIDEO("Video"),
    CHAT_BOT_ANSWER("User's answer to a chat bot question");

    private static final EnumEntries<MessageType> entries = EnumEntriesKt.enumEntries(values());
    private final String id;

    private MessageType(String id) {
        this.id = id;
    }

    public static EnumEntries<MessageType> getEntries() {
        return entries;
    }

    public final String getId() {
        return this.id;
    }
}
