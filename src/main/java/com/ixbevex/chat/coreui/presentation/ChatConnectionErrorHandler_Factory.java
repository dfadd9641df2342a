/*
 * Builds ChatConnectionErrorHandler instances for Dagger from two providers: a CoreChatInteractor
 * and a ChatErrorHandler. The static create method wraps the providers. get pulls one value from
 * each provider and passes them to newInstance, which calls the constructor.
 */
package com.ixbevex.chat.coreui.presentation;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatConnectionErrorHandler_Factory implements Factory<ChatConnectionErrorHandler> {
    private final Provider<CoreChatInteractor> chatInteractorProvider;

    private final Provider<ChatErrorHandler> errorHandlerProvider;

    public ChatConnectionErrorHandler_Factory(Provider<CoreChatInteractor> chatInteractorProvider,
            Provider<ChatErrorHandler> errorHandlerProvider) {
        this.chatInteractorProvider = chatInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Asks each provider for a value on every call, interactor first, and returns a new handler.
     * Whether those values are shared across calls depends only on the providers passed in.
     */
    @Override
    public ChatConnectionErrorHandler get() {
        return newInstance(chatInteractorProvider.get(), errorHandlerProvider.get());
    }

    public static ChatConnectionErrorHandler_Factory create(
            Provider<CoreChatInteractor> chatInteractorProvider,
            Provider<ChatErrorHandler> errorHandlerProvider) {

        return new ChatConnectionErrorHandler_Factory(chatInteractorProvider, errorHandlerProvider);
    }

    /**
     * Proxies {@link ChatConnectionErrorHandler#ChatConnectionErrorHandler} constructor.
     */
    public static ChatConnectionErrorHandler newInstance(CoreChatInteractor chatInteractor,
            ChatErrorHandler errorHandler) {
        return new ChatConnectionErrorHandler(chatInteractor, errorHandler);
    }
}
