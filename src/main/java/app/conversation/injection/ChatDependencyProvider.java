package app.conversation.injection;

import app.data.cache.CacheStore;
import session.SessionStore;
import app.chat2.ChatRepository;

public interface ChatDependencyProvider {

    /**
     * Despite its name, this getter returns a ChatRepository.
     */
    ChatRepository getAccountRepository();

    JA.r_2 getNetworkClient();

    SessionStore getSessionStore2();

    CacheStore getAnalyticsReporter();

}
