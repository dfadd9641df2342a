/*
 * Supplies ConversationActions by passing the ConversationPresenter from its provider to the
 * conversation module's provideConversationActions. Nothing is cached here: each get() asks the
 * presenter provider again and calls the module again, and a null from the module raises a
 * NullPointerException.
 */
package app.conversation.injection;

import com.ixbevex.chat.presentation.conversation.ConversationPresenter;
import conversation.ConversationActions;

public final class ConversationActionsFactory implements dagger.internal.Factory<ConversationActions> {
    private final ConversationDi.ConversationModule module;

    private final dagger.internal.Provider<ConversationPresenter> p0;

    public ConversationActionsFactory(ConversationDi.ConversationModule module,
            dagger.internal.Provider<ConversationPresenter> p0) {
        this.module = module;
        this.p0 = p0;
    }

    public static ConversationActionsFactory create(ConversationDi.ConversationModule module,
            dagger.internal.Provider<ConversationPresenter> p0) {
        return new ConversationActionsFactory(module, p0);
    }

    public static ConversationActions resolve(ConversationDi.ConversationModule module, ConversationPresenter p0) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConversationActions(p0));
    }

    @Override
    public ConversationActions get() {
        // Whether successive calls share one presenter depends only on the binding behind p0.
        return resolve(module, p0.get());
    }
}
