/*
 * Builds a ChatConnectionErrorHandler from the conversation module on demand. The factory keeps
 * the module and two providers. Each get() pulls a ChatRepository and an ErrorCallback from those
 * providers and hands both to resolve, which calls provideChatHandler and rejects a null result.
 */
package app.conversation.injection;

import app.error2.ChatConnectionErrorHandler;
import app.chat4.ChatRepository;
import app.error2.ErrorCallback;

public final class ChatConnectionErrorHandlerFactory implements dagger.internal.Factory<ChatConnectionErrorHandler> {
    private final ConversationDi.ConversationModule module;

    private final dagger.internal.Provider<ChatRepository> p0;

    private final dagger.internal.Provider<ErrorCallback> p1;

    public ChatConnectionErrorHandlerFactory(ConversationDi.ConversationModule module, dagger.internal.Provider<ChatRepository> p0,
            dagger.internal.Provider<ErrorCallback> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    public static ChatConnectionErrorHandlerFactory create(ConversationDi.ConversationModule module,
            dagger.internal.Provider<ChatRepository> p0, dagger.internal.Provider<ErrorCallback> p1) {
        return new ChatConnectionErrorHandlerFactory(module, p0, p1);
    }

    /**
     * Because it is static, it can be called with dependencies that are already resolved, without
     * any factory instance.
     */
    public static ChatConnectionErrorHandler resolve(ConversationDi.ConversationModule module, ChatRepository p0,
            ErrorCallback p1) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChatHandler(p0, p1));
    }

    @Override
    public ChatConnectionErrorHandler get() {
        // Java evaluates arguments left to right, so the repository provider is queried before the
        // error-callback provider on every call, and the factory caches neither.
        return resolve(module, p0.get(), p1.get());
    }
}
