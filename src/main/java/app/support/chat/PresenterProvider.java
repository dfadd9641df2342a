package app.support.chat;

import RA.h_2;

import app.session.ChatSessionInteractor;
import app.session.SessionInteractor;

import app.chat.autosave.ChatInternalInteractor;
import app.profile.provider.UserInteractor;

public final class PresenterProvider implements RA.d_2 {
    private final h_2 firstProvider;
    private final h_2 secondProvider;
    private final h_2 thirdProvider;
    private final h_2 fourthProvider;

    public PresenterProvider(h_2 firstProvider, h_2 secondProvider, h_2 thirdProvider, h_2 fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static PresenterProvider create(h_2 firstProvider, h_2 secondProvider, h_2 thirdProvider, h_2 fourthProvider) {
        return new PresenterProvider(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Builds a connector from ready instances without going through the providers.
     */
    public static SupportChatConnector newPresenter(ChatSessionInteractor chatSessionInteractor, ChatInternalInteractor chatInternalInteractor, UserInteractor userInteractor, SessionInteractor sessionInteractor) {
        return new SupportChatConnector(chatSessionInteractor, chatInternalInteractor, userInteractor, sessionInteractor);
    }

    /**
     * Builds a new connector on every call, taking one value from each provider in constructor
     * order. A provider yielding another type fails at the cast.
     */
    public SupportChatConnector get() {
        return PresenterProvider.newPresenter((ChatSessionInteractor) this.firstProvider.get(), (ChatInternalInteractor) this.secondProvider.get(), (UserInteractor) this.thirdProvider.get(), (SessionInteractor) this.fourthProvider.get());
    }
}
