/*
 * Creates LocationMessageAdapter delegates for a conversation and turns location taps into
 * presenter commands. Both plugin paths build the adapter from the stored formatter, the auto-show
 * holder and the caller's action and download listeners. bind sets enableLocationCommands to
 * false, and bindRetained sets it to true. Each tap hands the adapter's LocationContent and
 * message id to a private handler, which wraps the content in OpenLocationClicked for
 * executeCommand.
 */
package valvovex

import app.chat.adapter.LocationMessageAdapter
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import app.media.content.LocationContent
import app.di.providers.AdapterDelegate
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate

class LocationContentFactory(
    private val textFormatter: TextFormatter
) : MessageDisplayPlugin {

    /**
     * Carries the LocationContent object itself rather than a string, unlike the image and video
     * payloads.
     */
    data class OpenLocationClicked(val locationContent: LocationContent)

    /**
     * Uses the presenter captured by bind's lambda. The message id from the adapter goes through
     * unchanged as the command's second argument.
     */
    private fun openLocation(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
        locationContent: LocationContent
    ) {
        presenter.executeCommand(OpenLocationClicked(locationContent), messageId)
    }

    /**
     * Same effect as openLocation; only the retained adapter calls it.
     */
    private fun openLocationAuto(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
        locationContent: LocationContent
    ) {
        presenter.executeCommand(OpenLocationClicked(locationContent), messageId)
    }

    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = LocationMessageAdapter(
        textFormatter = textFormatter,
        autoShowMessageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        locationClickListener = { messageId, content ->
            openLocation(presenter, messageId, content)
        },
        downloadFileListener = downloadFileListener,
        enableLocationCommands = false,
    )

    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Long, Any) -> Unit,
        downloadFileListener: (Long, String) -> Unit,
    ): AdapterDelegate = LocationMessageAdapter(
        textFormatter = textFormatter,
        autoShowMessageIdHolder = autoShowMessageIdHolder,
        actionListener = actionListener,
        locationClickListener = { messageId, content ->
            openLocationAuto(presenter, messageId, content)
        },
        downloadFileListener = downloadFileListener,
        enableLocationCommands = true,
    )
}
