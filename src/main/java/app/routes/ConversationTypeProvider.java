/*
 * Supplies a new ConversationType, imported from the chat package, on every get from one shared
 * factory.
 */
package app.routes;

import chatsdk.entity.ConversationType;

public final class ConversationTypeProvider implements dagger.internal.Factory {

    /**
     * INSTANCE is built lazily by class initialization the first time getInstance touches Holder.
     */
    private static abstract class Holder {
        static final ConversationTypeProvider INSTANCE = new ConversationTypeProvider();
    }

    public static ConversationTypeProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static ConversationType newInstance() {
        return new ConversationType();
    }

    @Override
    public ConversationType get() {
        return newInstance();
    }
}
