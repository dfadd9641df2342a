/*
 * Contract for a single conversation flow screen that can show a chat update prompt with version
 * info.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversation

import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ChatConversationFlowView : MvpView {

    fun showChatUpdateRequired(versionInfo: VersionInfo)

}
