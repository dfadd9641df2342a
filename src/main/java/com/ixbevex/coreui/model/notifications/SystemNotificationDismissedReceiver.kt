/*
 * Hides a chat notification when the system reports it dismissed. It uses the conversation id and
 * message position that createIntent puts into the intent.
 */
package com.ixbevex.coreui.model.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics2.ValueSource
import com.ixbevex.coreui.di.CoreUiDependencies

class SystemNotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.applicationContext?.let { appContext ->
            intent?.let { i ->
                val conversationUid = i.getStringExtra("com.ixbevex.toyou.ConversationIdExtraKey") ?: return
                // A position of -1 marks it as absent. In that case, or when the conversation id
                // is missing, nothing is hidden.
                val position = i.getLongExtra("com.ixbevex.toyou.MessagePositionExtraKey", -1)
                if (position == -1L) return
                // The unchecked casts require the application to implement ValueSource and to
                // provide CoreUiDependencies; otherwise this throws ClassCastException.
                val dependencies = (appContext as ValueSource).provide() as CoreUiDependencies
                dependencies.notificationManager.hideChatNotification(conversationUid, position)
            }
        }
    }

    companion object {
        /**
         * The extra keys written here must match the ones onReceive reads.
         */
        fun createIntent(
            context: Context,
            conversationId: String,
            position: Long
        ) = Intent().setClass(context, SystemNotificationDismissedReceiver::class.java)
            .putExtra("com.ixbevex.toyou.ConversationIdExtraKey", conversationId)
            .putExtra("com.ixbevex.toyou.MessagePositionExtraKey", position)
    }
}
