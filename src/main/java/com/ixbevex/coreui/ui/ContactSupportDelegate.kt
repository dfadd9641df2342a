/*
 * Turns part of a text view into a support link and shows a sheet of the support channels the user
 * can pick from. setPhoneNumber stores the number and rebuilds the link text, whose tap goes to
 * onContactSupportClicked. showContactSupportDialog builds the actions from SupportChannels and
 * routes the chosen one by its tag. The call action uses the number stored by the most recent
 * setPhoneNumber.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import android.widget.TextView
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.LinkTextConstructor

class ContactSupportDelegate(
    private val contactSupportTextView: TextView,
    private val resourceManager: ResourceManager,
    private val onContactSupportClicked: () -> Unit,
    private val onSupportCallClickListener: (phonenumber: String) -> Unit,
    private val onSupportChatClickListener: () -> Unit
) {
    private val linkConstructor by lazy { LinkTextConstructor(LINK_NAME_SUPPORT, resourceManager) }
    private var supportPhoneNumber: String? = null

    fun setPhoneNumber(supportPhoneNumber: String?) {
        this.supportPhoneNumber = supportPhoneNumber
        linkConstructor.constructLink(
            contactSupportTextView,
            R.string.common_general_order_cancelled_contact_support,
            R.string.common_general_order_cancelled_contact_support_button,
            onContactSupportClicked
        )
    }

    fun showContactSupportDialog(context: Context, supportChannels: SupportChannels) {
        // If both channels are disabled, the list stays empty and the sheet is still created and
        // shown with it.
        val actions = arrayListOf<ActionsBottomSheetDialog.Action>()

        if (supportChannels.isCallSupportEnabled) {
            val drawable = context.getDrawable(R.drawable.ic_call)
            val title = context.getString(R.string.common_call_support)
            actions.add(ActionsBottomSheetDialog.Action(drawable, title, tag = CALL_TAG))
        }

        if (supportChannels.isChatSupportEnabled) {
            val drawable = context.getDrawable(R.drawable.ic_chat)
            val title = context.getString(R.string.common_chat_support)
            actions.add(ActionsBottomSheetDialog.Action(drawable, title, tag = CHAT_TAG))
        }

        ActionsBottomSheetDialog(context, actions) { action ->

            when (action.tag) {
                CALL_TAG -> {
                    // Nothing happens for a null or empty number, for example when setPhoneNumber
                    // was never called or was given null.
                    supportPhoneNumber?.let { if (it.isNotEmpty()) onSupportCallClickListener(it) }
                }
                CHAT_TAG -> {
                    onSupportChatClickListener()
                }
            }
        }.show()
    }

    /**
     * The tags tie each Action to its branch in the click handler, so they only need to differ
     * from each other.
     */
    private companion object {
        const val LINK_NAME_SUPPORT = "{contactSupport}"
        const val CALL_TAG = "call_tag"
        const val CHAT_TAG = "chat_tag"
    }
}
