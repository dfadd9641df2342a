/*
 * Supplies four chat collaborators: a ChatRepository, a Moshi instance, a SessionStore and a
 * CacheStore. Three of the getter names do not match the types they return.
 */
package app.conversation.injection;

import app.data.cache.CacheStore;
import chatsdk.gateway.SessionStore;
import app.chat2.ChatRepository;

public interface ChatDependencyProvider {

    ChatRepository getAccountRepository();

    com.squareup.moshi.Moshi getNetworkClient();

    SessionStore getSessionStore2();

    CacheStore getAnalyticsReporter();

}
