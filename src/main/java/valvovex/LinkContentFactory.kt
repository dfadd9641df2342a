/*
 * Builds TextMessageAdapter delegates whose link and phone-number taps become presenter commands.
 * bind and bindRetained share the formatter and the caller's action and download listeners. They
 * differ only in enableTextCommands and in which private handler each lambda reaches. Each handler
 * wraps the tapped string in UrlClicked or PhoneNumberClicked and sends it with the message id and
 * a fixed tag.
 */
package valvovex

import app.chat.adapter.TextMessageAdapter
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate

class LinkContentFactory(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * Payloads for executeCommand. The phone payload carries the raw string the adapter passed,
     * which the handlers name url.
     */
    data class UrlClicked(val url: String)
    data class PhoneNumberClicked(val phoneNumber: String)

    /**
     * The third argument is a constant string tag, open_link here and open_phone for phones, sent
     * alongside the payload. For example, a tap on message 42 with a URL u yields
     * executeCommand(UrlClicked(u), 42, "open_link").
     */
    private fun openLink(presenter: ConversationWidgetPresenter, messageId: Long, url: String) {
        presenter.executeCommand(UrlClicked(url), messageId, "open_link")
    }

    private fun openPhone(presenter: ConversationWidgetPresenter, messageId: Long, url: String) {
        presenter.executeCommand(PhoneNumberClicked(url), messageId, "open_phone")
    }

    /**
     * The Auto handlers send the same payloads and tags as the plain ones, and only bindRetained
     * wires them in.
     */
    private fun openLinkAuto(presenter: ConversationWidgetPresenter, messageId: Long, url: String) {
        presenter.executeCommand(UrlClicked(url), messageId, "open_link")
    }

    private fun openPhoneAuto(presenter: ConversationWidgetPresenter, messageId: Long, url: String) {
        presenter.executeCommand(PhoneNumberClicked(url), messageId, "open_phone")
    }

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = TextMessageAdapter(
        textFormatter = textFormatter,
        actionListener = actionListener,
        downloadFileListener = downloadFileListener,
        linkClickListener = { messageId, url -> openLink(presenter, messageId, url) },
        phoneNumberClickListener = { messageId, url -> openPhone(presenter, messageId, url) },
        enableTextCommands = false,
    )

    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = TextMessageAdapter(
        textFormatter = textFormatter,
        actionListener = actionListener,
        downloadFileListener = downloadFileListener,
        linkClickListener = { messageId, url -> openLinkAuto(presenter, messageId, url) },
        phoneNumberClickListener = { messageId, url -> openPhoneAuto(presenter, messageId, url) },
        enableTextCommands = true,
    )
}
