package app.support.chat

import aB.b_2
import app.chat.autosave.ChatInternalInteractor
import app.profile.ProfileConnector
import app.session.ChatSessionInteractor
import app.session.SessionInteractor
import app.user.UserInteractor
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import dB.j_2

class SupportChatConnector(
    private val chatSessionInteractor: ChatSessionInteractor,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val userInteractor: UserInteractor,
    private val sessionInteractor: SessionInteractor,
) : ProfileConnector {

    /**
     * Connecting without a profile does nothing and completes at once.
     */
    override fun connect(): b_2 = b_2.i()

    override fun connectProfile(userProfile: UserProfile): b_2 {
        // Each token is fetched from the previous result: nonce, then identity token, then session
        // token, then conversation info.
        val completable = chatInternalInteractor.getNonce()
            .r { chatSessionInteractor.getIdentityToken(it) }
            .r { chatInternalInteractor.getSessionToken(it) }
            .r { sessionToken ->
                userInteractor.getSupportConversationInfo()
                    .z(SessionTripleMapper(sessionToken, userProfile))
            }
            .s { (sessionToken, userProfile, chatInfo) ->
                val loginCompletable =
                    b_2.v {
                        chatInternalInteractor.login(userProfile.id, sessionToken)
                    }

                val joinCompletable = sessionInteractor.joinConversation(chatInfo.id)

                // Joining the conversation and logging in are combined into one completable that
                // finishes when both do.
                b_2.j(
                    joinCompletable,
                    loginCompletable,
                )
            }

        return completable
    }

    override fun disconnect(): b_2 {
        // Disconnect runs lazily, on subscription rather than at this call.
        val completable = b_2.u(this::closeChat)
        return completable
    }

    private fun closeChat() {
        chatInternalInteractor.disconnect()
    }

    /**
     * Bundles the session token and profile with the fetched conversation info so the next step
     * gets all three.
     */
    private class SessionTripleMapper(
        private val sessionToken: String,
        private val profile: UserProfile,
    ) : j_2<SupportConversationInfo, Triple<String, UserProfile, SupportConversationInfo>> {

        override fun apply(
            supportConversationInfo: SupportConversationInfo,
        ): Triple<String, UserProfile, SupportConversationInfo> {
            return Triple(sessionToken, profile, supportConversationInfo)
        }
    }
}
