/*
 * Supplies the retained delegate for order-photo answers and maps its two callbacks onto presenter
 * calls. bind returns null, so the widget exists only in retained form. bindRetained builds a
 * PhotosAnswerAdapter. Its onOrderPhotosClicked callback becomes an OpenOrderPhotosAnswerClicked
 * event through sendWidgetEvent, and its onPhotoDismissed callback becomes a reportMessage call
 * for that message id.
 */
package app.conversation.widgets

import app.chat.rating.PhotosAnswerAdapter
import com.ixbevex.coreui.ui.UiLocalizator
import androidx.fragment.app.Fragment
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class OrderPhotosWidgetProvider(
    private val localizator: UiLocalizator,
) : ConversationWidgetFactory {
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*>? = null

    /**
     * Both lambdas capture the presenter of this call. A dismissal sends no event object, only the
     * message id.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*> =
        PhotosAnswerAdapter(
            localizator = localizator,
            autoShowMessageIdHolder = autoShowMessageIdHolder,
            actionListener = actionListener,
            onOrderPhotosClicked = { messageId, photos ->
                sendOpenOrderPhotos(
                    presenter = presenter,
                    messageId = messageId,
                    photos = photos,
                )
            },
            downloadFileListener = downloadFileListener,
            onPhotoDismissed = { messageId ->
                sendOrderPhotosDismissed(
                    presenter = presenter,
                    messageId = messageId,
                )
            },
        )

    /**
     * photos is typed List<*>, so lists of any element type pass through, and the list is placed
     * in the event as given.
     */
    private fun sendOpenOrderPhotos(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
        photos: List<*>,
    ) {
        presenter.sendWidgetEvent(OpenOrderPhotosAnswerClicked(photos), messageId)
    }

    /**
     * Uses reportMessage rather than sendWidgetEvent, and sends no payload besides the message id.
     */
    private fun sendOrderPhotosDismissed(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
    ) {
        presenter.reportMessage(messageId)
    }

    /**
     * Equality of this event follows List.equals: two events whose lists hold equal elements in
     * the same order are equal.
     */
    data class OpenOrderPhotosAnswerClicked(val photos: List<*>)
}
