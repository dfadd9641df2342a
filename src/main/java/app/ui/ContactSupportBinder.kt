/*
 * Binds a contact-support link into a text view and, on request, shows a bottom sheet of support
 * actions built from the enabled channels. The phone number passed to setPhoneNumber is stored and
 * later handed to the chooser. The chooser's call action passes that number to the call callback,
 * and its chat action runs the chat callback. The companion functions hold the logic and take
 * everything as parameters, so they work without an instance. The instance methods only supply
 * their stored callbacks and phone number.
 */
package app.ui

import com.ixbevex.coreui.R

import android.content.Context
import android.widget.TextView
import app.core.args.LinkTextFormatter
import app.drawables.DrawableResources
import app.support.SupportChannels

class ContactSupportBinder(
    private val contactSupportTextView: TextView,
    resourceManager: StringResolver,
    private val onContactSupportClicked: () -> Unit,
    private val onSupportCallClickListener: (String) -> Unit,
    private val onSupportChatClickListener: () -> Unit
) {

    /**
     * The formatter is given the {contactSupport} token. bindContactLink supplies the text and
     * link string resources.
     */
    private val linkConstructor: LinkTextFormatter =
        LinkTextFormatter("{contactSupport}", resourceManager)
    private var phoneNumber: String? = null

    /**
     * Re-binds the link on each call, although the link does not use the number. The stored number
     * only matters for a later showSupportOptions call.
     */
    fun setPhoneNumber(phone: String?) {
        phoneNumber = phone
        bindContactLink(contactSupportTextView, linkConstructor, onContactSupportClicked)
    }

    /**
     * Reads phoneNumber at call time, so setPhoneNumber must come first for the call action to do
     * anything.
     */
    fun showSupportOptions(context: Context, supportChannels: SupportChannels) {
        showSupportChooser(
            context = context,
            supportChannels = supportChannels,
            phone = phoneNumber,
            onSupportCallClickListener = onSupportCallClickListener,
            onSupportChatClickListener = onSupportChatClickListener
        )
    }

    companion object {
        fun bindContactLink(
            contactSupportTextView: TextView,
            linkConstructor: LinkTextFormatter,
            onContactSupportClicked: () -> Unit
        ) {
            linkConstructor.bindLink(
                textView = contactSupportTextView,
                textRes = R.string.contact_support_text,
                argRes = R.string.contact_support_link,
                onClick = onContactSupportClicked
            )
        }

        fun showSupportChooser(
            context: Context,
            supportChannels: SupportChannels,
            phone: String?,
            onSupportCallClickListener: (String) -> Unit,
            onSupportChatClickListener: () -> Unit
        ) {
            // Actions are appended in a fixed order, call before chat. With both channels
            // disabled, the sheet is shown with an empty list.
            val supportActions = ArrayList<ActionBottomSheet.ActionItem>()

            if (supportChannels.callSupportEnabled) {
                val icon = DrawableResources.getDrawable(context, R.drawable.call_support_icon)
                val title = context.getString(R.string.call_support)
                supportActions.add(
                    ActionBottomSheet.ActionItem(
                        icon = icon,
                        title = title,
                        tag = CALL_ACTION_TAG
                    )
                )
            }

            if (supportChannels.chatSupportEnabled) {
                val icon = DrawableResources.getDrawable(context, R.drawable.chat_support_icon)
                val title = context.getString(R.string.chat_support)
                supportActions.add(
                    ActionBottomSheet.ActionItem(
                        icon = icon,
                        title = title,
                        tag = CHAT_ACTION_TAG
                    )
                )
            }

            // The click lambda captures phone as it was when the sheet was built, so a later
            // setPhoneNumber does not reach a sheet that is already open.
            ActionBottomSheet(
                context = context,
                supportActions = supportActions,
                onActionClicked = { actionItem ->
                    onSupportActionClicked(
                        phone = phone,
                        onChatClicked = onSupportChatClickListener,
                        onCallClicked = onSupportCallClickListener,
                        action = actionItem
                    )
                }
            ).show()
        }

        // A call is only started when a phone number is known.
        private fun onSupportActionClicked(
            phone: String?,
            onChatClicked: () -> Unit,
            onCallClicked: (String) -> Unit,
            action: ActionBottomSheet.ActionItem
        ) {
            // A tag matching neither constant falls through the when with no effect.
            when (action.tag) {
                CALL_ACTION_TAG -> {
                    if (!phone.isNullOrEmpty()) {
                        onCallClicked(phone)
                    }
                }

                CHAT_ACTION_TAG -> onChatClicked()
            }
        }

        /**
         * The tags link each built ActionItem back to its handler. Being private, they are only
         * matched by items created in showSupportChooser.
         */
        private const val CALL_ACTION_TAG = "call_tag"
        private const val CHAT_ACTION_TAG = "chat_tag"
    }
}
