/*
 * Each call builds a new ChatEvent.Key with fixed English text; nothing is shared between calls.
 */
package app.util3;

import app.chat.model.ChatEvent;

public abstract class ToastMessages {
    public static final ChatEvent.Key favoritedMessage() {
        return new ChatEvent.Key("Merchant added to favorites");
    }

    public static final ChatEvent.Key addToCartMessage() {
        return new ChatEvent.Key("Add to cart");
    }
}
