/*
 * Supplies ConversationWidgetPresenter objects from four providers: the conversation id, a
 * CoreChatInteractor, a ChatConnectionErrorHandler and the widget coordinator. create and the
 * constructor only store the providers. No value is fetched until get runs, which reads each
 * provider once and hands the results to newInstance in constructor order. The component in the
 * ui.conversation package builds the same presenter directly from its dependencies rather than
 * through this class.
 */
package com.ixbevex.chat.coreui.presentation.conversation;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationWidgetPresenter_Factory implements Factory<ConversationWidgetPresenter> {
    /**
     * Read anew on every get call, so a provider that returns different ids yields presenters
     * bound to different conversations.
     */
    private final Provider<String> conversationIdProvider;

    private final Provider<CoreChatInteractor> coreChatInteractorProvider;

    private final Provider<ChatConnectionErrorHandler> errorHandlerProvider;

    private final Provider<ConversationWidgetFeature.Coordinator> coordinatorProvider;

    public ConversationWidgetPresenter_Factory(Provider<String> conversationIdProvider,
            Provider<CoreChatInteractor> coreChatInteractorProvider,
            Provider<ChatConnectionErrorHandler> errorHandlerProvider,
            Provider<ConversationWidgetFeature.Coordinator> coordinatorProvider) {
        this.conversationIdProvider = conversationIdProvider;
        this.coreChatInteractorProvider = coreChatInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public ConversationWidgetPresenter get() {
        // Providers are read left to right, in the same order as the constructor parameters, and a
        // fresh presenter is returned each time.
        return newInstance(conversationIdProvider.get(), coreChatInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
    }

    public static ConversationWidgetPresenter_Factory create(
            Provider<String> conversationIdProvider,
            Provider<CoreChatInteractor> coreChatInteractorProvider,
            Provider<ChatConnectionErrorHandler> errorHandlerProvider,
            Provider<ConversationWidgetFeature.Coordinator> coordinatorProvider) {

        return new ConversationWidgetPresenter_Factory(conversationIdProvider, coreChatInteractorProvider, errorHandlerProvider, coordinatorProvider);
    }

    /**
     * Proxies {@link ConversationWidgetPresenter#ConversationWidgetPresenter} constructor.
     */
    public static ConversationWidgetPresenter newInstance(String conversationId,
            CoreChatInteractor coreChatInteractor, ChatConnectionErrorHandler errorHandler,
            ConversationWidgetFeature.Coordinator coordinator) {
        return new ConversationWidgetPresenter(conversationId, coreChatInteractor, errorHandler, coordinator);
    }
}
