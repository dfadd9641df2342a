/*
 * Exposes the EventSource built by the conversation UI module's createInputComponent as a Dagger
 * factory. get() delegates to resolve each time, so the module method runs on every request, and a
 * null return throws a NullPointerException.
 */
package app.conversation.injection;

import contacts.EventSource;

public final class EventSourceFactory implements dagger.internal.Factory<EventSource> {
    private final ConversationDi.ConversationUiModule module;

    public EventSourceFactory(ConversationDi.ConversationUiModule module) {
        this.module = module;
    }

    public static EventSourceFactory create(ConversationDi.ConversationUiModule module) {
        return new EventSourceFactory(module);
    }

    public static EventSource resolve(ConversationDi.ConversationUiModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInputComponent());
    }

    @Override
    public EventSource get() {
        return resolve(module);
    }
}
