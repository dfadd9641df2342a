package app.conversation.injection;

import app.error2.ChatConnectionErrorHandler;
import app.chat4.ChatRepository;
import app.error2.ErrorCallback;

/**
 * Combines a ChatRepository and an ErrorCallback through the module. Both providers are read on
 * every get(), so each call builds a new handler from the current instances.
 */
public final class ChatConnectionErrorHandlerFactory implements RA.d_2<ChatConnectionErrorHandler> {
    private final ConversationDi.ConversationModule module;

    private final RA.h_2<ChatRepository> p0;

    private final RA.h_2<ErrorCallback> p1;

    public ChatConnectionErrorHandlerFactory(ConversationDi.ConversationModule module, RA.h_2<ChatRepository> p0,
            RA.h_2<ErrorCallback> p1) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
    }

    public static ChatConnectionErrorHandlerFactory create(ConversationDi.ConversationModule module,
            RA.h_2<ChatRepository> p0, RA.h_2<ErrorCallback> p1) {
        return new ChatConnectionErrorHandlerFactory(module, p0, p1);
    }

    /**
     * Argument order is repository first, then callback, which matches module.provideChatHandler.
     */
    public static ChatConnectionErrorHandler resolve(ConversationDi.ConversationModule module, ChatRepository p0,
            ErrorCallback p1) {
        return RA.g_2.e(module.provideChatHandler(p0, p1));
    }

    @Override
    public ChatConnectionErrorHandler get() {
        return resolve(module, p0.get(), p1.get());
    }
}
