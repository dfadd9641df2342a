/*
 * Produces MessageEditorPresenter objects from five providers: a ChatErrorHandler, the editor
 * coordinator, the conversation id, a TextMessageSender and a Boolean support-conversation flag.
 * Unlike the other presenter factories, it takes the plain ChatErrorHandler rather than
 * ChatConnectionErrorHandler, and it takes no CoreChatInteractor. get reads every provider once
 * and passes the values to newInstance in constructor order.
 */
package com.ixbevex.chat.coreui.presentation.editor;

import com.ixbevex.chat.coreui.model.TextMessageSender;
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.coreui.ui.editor.MessageEditorFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageEditorPresenter_Factory implements Factory<MessageEditorPresenter> {
    private final Provider<ChatErrorHandler> errorHandlerProvider;

    private final Provider<MessageEditorFeature.Coordinator> coordinatorProvider;

    private final Provider<String> conversationIdProvider;

    private final Provider<TextMessageSender> textMessageSenderProvider;

    /**
     * Boxed because providers hold objects. The value is unboxed to boolean when passed to
     * newInstance, so a provider returning null makes get throw NullPointerException.
     */
    private final Provider<Boolean> isSupportConversationProvider;

    public MessageEditorPresenter_Factory(Provider<ChatErrorHandler> errorHandlerProvider,
            Provider<MessageEditorFeature.Coordinator> coordinatorProvider, Provider<String> conversationIdProvider,
            Provider<TextMessageSender> textMessageSenderProvider,
            Provider<Boolean> isSupportConversationProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.conversationIdProvider = conversationIdProvider;
        this.textMessageSenderProvider = textMessageSenderProvider;
        this.isSupportConversationProvider = isSupportConversationProvider;
    }

    @Override
    public MessageEditorPresenter get() {
        // Reads the five providers in this order and builds a fresh presenter, so a change in the
        // Boolean provider's value shows up only in presenters created afterwards.
        return newInstance(errorHandlerProvider.get(), coordinatorProvider.get(), conversationIdProvider.get(), textMessageSenderProvider.get(), isSupportConversationProvider.get());
    }

    public static MessageEditorPresenter_Factory create(
            Provider<ChatErrorHandler> errorHandlerProvider,
            Provider<MessageEditorFeature.Coordinator> coordinatorProvider, Provider<String> conversationIdProvider,
            Provider<TextMessageSender> textMessageSenderProvider,
            Provider<Boolean> isSupportConversationProvider) {

        return new MessageEditorPresenter_Factory(errorHandlerProvider, coordinatorProvider, conversationIdProvider, textMessageSenderProvider, isSupportConversationProvider);
    }

    /**
     * Proxies {@link MessageEditorPresenter#MessageEditorPresenter} constructor.
     */
    public static MessageEditorPresenter newInstance(ChatErrorHandler errorHandler,
            MessageEditorFeature.Coordinator coordinator, String conversationId,
            TextMessageSender textMessageSender, boolean isSupportConversation) {
        // Takes a primitive boolean, so direct callers cannot pass null for the support flag.
        return new MessageEditorPresenter(errorHandler, coordinator, conversationId, textMessageSender, isSupportConversation);
    }
}
