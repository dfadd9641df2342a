package app.conversation.injection;

import app.route.AppScreen;

/**
 * Goes back to module.provideScreen() on every get(). Nothing is held between calls, so any reuse
 * depends on the module.
 */
public final class ConversationScreenFactory implements RA.d_2<AppScreen> {
    private final ConversationDi.ConversationModule module;

    public ConversationScreenFactory(ConversationDi.ConversationModule module) {
        this.module = module;
    }

    public static ConversationScreenFactory create(ConversationDi.ConversationModule module) {
        return new ConversationScreenFactory(module);
    }

    public static AppScreen resolve(ConversationDi.ConversationModule module) {
        return RA.g_2.e(module.provideScreen());
    }

    @Override
    public AppScreen get() {
        return resolve(module);
    }
}
