/*
 * Dagger factory that builds a SupportChatConnector from four providers. The providers are used in
 * constructor order: chat session, internal chat, user and session interactor. create wraps the
 * constructor, and newPresenter builds the connector from ready-made arguments.
 */
package app.support.chat;

import dagger.internal.Provider;

import app.session.ChatSessionInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

import app.chat.autosave.ChatInternalInteractor;
import app.profile.provider.UserInteractor;

public final class PresenterProvider implements dagger.internal.Factory {
    /**
     * The providers are raw types and get() casts their results, so a provider of the wrong type
     * fails with ClassCastException at get(), not at construction.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public PresenterProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static PresenterProvider create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new PresenterProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static SupportChatConnector newPresenter(ChatSessionInteractor chatSessionInteractor, ChatInternalInteractor chatInternalInteractor, UserInteractor userInteractor, SessionInteractor sessionInteractor) {
        return new SupportChatConnector(chatSessionInteractor, chatInternalInteractor, userInteractor, sessionInteractor);
    }

    /**
     * Nothing is cached: each call asks all four providers again and constructs a fresh
     * SupportChatConnector.
     */
    public SupportChatConnector get() {
        return PresenterProvider.newPresenter((ChatSessionInteractor) this.firstProvider.get(), (ChatInternalInteractor) this.secondProvider.get(), (UserInteractor) this.thirdProvider.get(), (SessionInteractor) this.fourthProvider.get());
    }
}
