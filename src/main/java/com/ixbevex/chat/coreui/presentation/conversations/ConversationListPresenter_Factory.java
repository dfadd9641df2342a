/*
 * Creates ConversationListPresenter objects from three providers: a CoreChatInteractor, a
 * ChatConnectionErrorHandler and the list widget coordinator. Unlike the single-conversation
 * presenter, it takes no conversation id. The providers are stored at construction. Each get call
 * fetches one value from each provider and forwards them to newInstance, which calls the presenter
 * constructor.
 */
package com.ixbevex.chat.coreui.presentation.conversations;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler;
import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidgetFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListPresenter_Factory implements Factory<ConversationListPresenter> {
    private final Provider<CoreChatInteractor> chatInteractorProvider;

    /**
     * This is the type ChatConnectionErrorHandler_Factory produces, and a Dagger Factory is itself
     * a Provider, so that factory can be passed in here to chain the two.
     */
    private final Provider<ChatConnectionErrorHandler> errorHandlerProvider;

    private final Provider<ConversationListWidgetFeature.Coordinator> coordinatorProvider;

    public ConversationListPresenter_Factory(Provider<CoreChatInteractor> chatInteractorProvider,
            Provider<ChatConnectionErrorHandler> errorHandlerProvider,
            Provider<ConversationListWidgetFeature.Coordinator> coordinatorProvider) {
        this.chatInteractorProvider = chatInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public ConversationListPresenter get() {
        // A new presenter is built on every call; nothing is cached in this class.
        return newInstance(chatInteractorProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get());
    }

    public static ConversationListPresenter_Factory create(
            Provider<CoreChatInteractor> chatInteractorProvider,
            Provider<ChatConnectionErrorHandler> errorHandlerProvider,
            Provider<ConversationListWidgetFeature.Coordinator> coordinatorProvider) {

        return new ConversationListPresenter_Factory(chatInteractorProvider, errorHandlerProvider, coordinatorProvider);
    }

    /**
     * Proxies {@link ConversationListPresenter#ConversationListPresenter} constructor.
     */
    public static ConversationListPresenter newInstance(CoreChatInteractor chatInteractor,
            ChatConnectionErrorHandler errorHandler, ConversationListWidgetFeature.Coordinator coordinator) {
        return new ConversationListPresenter(chatInteractor, errorHandler, coordinator);
    }
}
