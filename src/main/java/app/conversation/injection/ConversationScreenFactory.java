/*
 * Wraps the conversation module's screen binding as a Dagger factory that holds only the module.
 * Each get() goes through resolve, which calls provideScreen again, so no screen is cached here,
 * and a null from the module throws a NullPointerException.
 */
package app.conversation.injection;

import app.route.AppScreen;

public final class ConversationScreenFactory implements dagger.internal.Factory<AppScreen> {
    private final ConversationDi.ConversationModule module;

    public ConversationScreenFactory(ConversationDi.ConversationModule module) {
        this.module = module;
    }

    public static ConversationScreenFactory create(ConversationDi.ConversationModule module) {
        return new ConversationScreenFactory(module);
    }

    public static AppScreen resolve(ConversationDi.ConversationModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideScreen());
    }

    @Override
    public AppScreen get() {
        return resolve(module);
    }
}
