/*
 * Builds merchant message delegates for both the normal and the retained list, and routes merchant
 * taps to the conversation presenter. bind and bindRetained each create a MerchantMessageAdapter
 * with the same localizator, message-id holder and listeners. They differ only in isRetained and
 * in which private sender the onMerchantClicked callback calls. Both senders wrap the merchant and
 * firstPartMeta in a MerchantClicked and pass it to sendWidgetEvent with the message id.
 */
package app.conversation.widgets

import app.chat.rating.MerchantMessageAdapter
import com.ixbevex.coreui.ui.UiLocalizator
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import com.ixbevex.coreentity.entity.catalog.Merchant
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class MerchantWidgetProvider(
    private val localizator: UiLocalizator,
) : ConversationWidgetFactory {
    /**
     * Uses isRetained = false and sendMerchantClicked. A new adapter, bound to this call's
     * presenter, is made on every call.
     */
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*> =
        MerchantMessageAdapter(
            localizator = localizator,
            autoShowMessageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            onMerchantClicked = { messageId, merchant, firstPartMeta ->
                sendMerchantClicked(
                    presenter = presenter,
                    messageId = messageId,
                    merchant = merchant,
                    firstPartMeta = firstPartMeta,
                )
            },
            downloadFileListener = downloadFileListener,
            isRetained = false,
        )

    /**
     * Mirrors bind, but sets isRetained = true and reports taps through sendMerchantRepeated.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*> =
        MerchantMessageAdapter(
            localizator = localizator,
            autoShowMessageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            onMerchantClicked = { messageId, merchant, firstPartMeta ->
                sendMerchantRepeated(
                    presenter = presenter,
                    messageId = messageId,
                    merchant = merchant,
                    firstPartMeta = firstPartMeta,
                )
            },
            downloadFileListener = downloadFileListener,
            isRetained = true,
        )

    private fun sendMerchantClicked(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
        merchant: Merchant,
        firstPartMeta: String?,
    ) {
        presenter.sendWidgetEvent(MerchantClicked(merchant, firstPartMeta), messageId)
    }

    /**
     * Builds the same MerchantClicked event as sendMerchantClicked. The presenter therefore
     * receives identical events from both bindings for the same message, merchant and meta.
     */
    private fun sendMerchantRepeated(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
        merchant: Merchant,
        firstPartMeta: String?,
    ) {
        presenter.sendWidgetEvent(MerchantClicked(merchant, firstPartMeta), messageId)
    }

    /**
     * firstPartMeta may be null and is carried through unchanged; equality covers both fields.
     */
    data class MerchantClicked(val merchant: Merchant, val firstPartMeta: String?)
}
