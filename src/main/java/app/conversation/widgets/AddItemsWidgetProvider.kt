/*
 * Builds the conversation delegate for an add-items question and turns its click callback into a
 * typed event for the presenter. bind creates an OrderPhotosQuestionDelegate whose addItemsClicked
 * lambda forwards its six values to sendAddItemsClicked. That method packs five of the values into
 * an AddItemsClicked and passes it to sendWidgetEvent together with the message id. bindRetained
 * returns null, so this widget has only a non-retained delegate.
 */
package app.conversation.widgets

import androidx.fragment.app.Fragment
import app.chat.rating.OrderPhotosQuestionDelegate
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import com.ixbevex.chat.ui.entity.TextFormatter
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class AddItemsWidgetProvider(
    private val textFormatter: TextFormatter,
) : ConversationWidgetFactory {
    /**
     * Each call creates a new delegate, and its lambda captures the presenter given to this call.
     * Events therefore go to that presenter, not to one stored on the provider. Arguments are
     * passed by name because presenter comes first in sendAddItemsClicked but is absent from the
     * callback.
     */
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*> =
        OrderPhotosQuestionDelegate(
            textFormatter = textFormatter,
            addItemsClicked = { messageId, title, userResponseTitle, maxPhotosPerOrder, allowsGalleryImages, orderId ->
                sendAddItemsClicked(
                    messageId = messageId,
                    presenter = presenter,
                    title = title,
                    userResponseTitle = userResponseTitle,
                    maxPhotosPerOrder = maxPhotosPerOrder,
                    allowsGalleryImages = allowsGalleryImages,
                    orderId = orderId,
                )
            },
        )

    /**
     * Returning null means no retained delegate is offered for this widget.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*>? = null

    /**
     * Renames maxPhotosPerOrder to the event's maxNumberOfPhotos without changing it, so a value
     * of 5 arrives as maxNumberOfPhotos = 5. The message id travels beside the event, not inside
     * it.
     */
    private fun sendAddItemsClicked(
        presenter: ConversationWidgetPresenter,
        messageId: Long,
        title: String,
        userResponseTitle: String,
        maxPhotosPerOrder: Int,
        allowsGalleryImages: Boolean,
        orderId: String,
    ) {
        presenter.sendWidgetEvent(
            AddItemsClicked(
                title = title,
                userResponseTitle = userResponseTitle,
                maxNumberOfPhotos = maxPhotosPerOrder,
                allowsGalleryImages = allowsGalleryImages,
                orderId = orderId,
            ),
            messageId,
        )
    }

    /**
     * Payload handed to sendWidgetEvent. As a data class it compares by value, so two clicks with
     * the same five fields produce equal events.
     */
    data class AddItemsClicked(
        val title: String,
        val userResponseTitle: String,
        val maxNumberOfPhotos: Int,
        val allowsGalleryImages: Boolean,
        val orderId: String,
    )
}
