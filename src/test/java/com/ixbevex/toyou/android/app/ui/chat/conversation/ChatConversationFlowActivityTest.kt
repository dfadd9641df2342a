package com.ixbevex.toyou.android.app.ui.chat.conversation

import android.os.Looper
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.toyou.android.R
import org.junit.Assert.assertEquals
import com.ixbevex.toyou.android.endAppProcess
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A conversation (MainActivity's "conversation_screen") opens ChatConversationFlowActivity, whose root
 * is the chat flow of that conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ChatConversationFlowActivityTest {

    @After
    fun tearDown() = endAppProcess()

    @Test
    fun aConversationOpensItsChatFlow() {
        val intent = ChatConversationFlowActivity.getStartIntent(
            RuntimeEnvironment.getApplication(), ConversationKind.Conversation("conv-1")
        )
        val activity = Robolectric.buildActivity(ChatConversationFlowActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val flow = activity.supportFragmentManager.findFragmentById(R.id.content) as ChatConversationFlowFragment
        assertEquals("conv-1", flow.conversationId)
    }
}
