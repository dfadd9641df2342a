package app.conversation.injection;

import contacts.EventSource;

/**
 * Uses ConversationUiModule, not ConversationModule. The EventSource comes from
 * createInputComponent, which is called again on every get().
 */
public final class EventSourceFactory implements RA.d_2<EventSource> {
    private final ConversationDi.ConversationUiModule module;

    public EventSourceFactory(ConversationDi.ConversationUiModule module) {
        this.module = module;
    }

    public static EventSourceFactory create(ConversationDi.ConversationUiModule module) {
        return new EventSourceFactory(module);
    }

    public static EventSource resolve(ConversationDi.ConversationUiModule module) {
        return RA.g_2.e(module.createInputComponent());
    }

    @Override
    public EventSource get() {
        return resolve(module);
    }
}
