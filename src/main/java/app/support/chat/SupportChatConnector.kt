/*
 * Sets up the support chat when a user profile connects and closes it on disconnect. In
 * connectProfile, the lambdas pass a nonce to getIdentityToken, pass that result to
 * getSessionToken, and then fetch the support conversation info. That info is bundled with the
 * session token and the profile. Finally the user joins the conversation and logs in to the chat,
 * in that order. connect does nothing and completes immediately.
 */
package app.support.chat

import io.reactivex.Completable
import app.chat.autosave.ChatInternalInteractor
import app.profile.ProfileConnector
import app.session.ChatSessionInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import io.reactivex.functions.Function

class SupportChatConnector(
    private val chatSessionInteractor: ChatSessionInteractor,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val userInteractor: UserInteractor,
    private val sessionInteractor: SessionInteractor,
) : ProfileConnector {

    override fun connect(): Completable = Completable.complete()

    override fun connectProfile(userProfile: UserProfile): Completable {
        val completable = chatInternalInteractor.getNonce()
            .r { chatSessionInteractor.getIdentityToken(it) }
            .r { chatInternalInteractor.getSessionToken(it) }
            .r { sessionToken ->
                userInteractor.getSupportConversationInfo()
                    .map(SessionTripleMapper(sessionToken, userProfile))
            }
            .s { (sessionToken, userProfile, chatInfo) ->
                val loginCompletable =
                    Completable.fromCallable {
                        // fromCallable defers the login until this Completable is subscribed,
                        // which is after the join has completed.
                        chatInternalInteractor.login(userProfile.id, sessionToken)
                    }

                val joinCompletable = sessionInteractor.joinConversation(chatInfo.id)

                // concatArray subscribes to each source in turn, so the login starts only after
                // the join completes, and an error in the join skips the login.
                Completable.concatArray(
                    joinCompletable,
                    loginCompletable,
                )
            }

        return completable
    }

    override fun disconnect(): Completable {
        // closeChat runs only when the returned Completable is subscribed.
        val completable = Completable.fromAction(this::closeChat)
        return completable
    }

    private fun closeChat() {
        chatInternalInteractor.disconnect()
    }

    /**
     * Adds the session token and profile captured at construction to the fetched conversation
     * info, so the next step can destructure all three.
     */
    private class SessionTripleMapper(
        private val sessionToken: String,
        private val profile: UserProfile,
    ) : Function<SupportConversationInfo, Triple<String, UserProfile, SupportConversationInfo>> {

        override fun apply(
            supportConversationInfo: SupportConversationInfo,
        ): Triple<String, UserProfile, SupportConversationInfo> {
            return Triple(sessionToken, profile, supportConversationInfo)
        }
    }
}
