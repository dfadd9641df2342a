/*
 * Builds ProductMessageDelegate adapter delegates for product messages in a conversation and
 * routes their open and add callbacks to the presenter as commands. bind and bindRetained build
 * the delegate with the same localizator, message-id holder and listeners. They differ only in the
 * handler functions they wire in and in the first boolean argument (false versus true). Each
 * handler wraps the product content and optional firstPartMeta in an OpenProductClicked or
 * AddProductClicked payload. It then calls presenter.executeCommand with the message id and a
 * third tag argument. The fragment and mvpDelegate parameters are not read here.
 */
package app.conversation.widgets

import app.di.providers.AdapterDelegate
import androidx.fragment.app.Fragment
import app.chat.rating.ProductMessageDelegate
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import moxy.MvpDelegate

class ProductWidgetFactory(private val uiLocalizator: UiLocalizator) : ConversationWidgetFactory {
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: Function2<*, *, *>,
        downloadFileListener: Function2<*, *, *>,
    ): AdapterDelegate<*> {
        // The two lambdas adapt the delegate's three-argument callbacks (message id, product
        // content, optional firstPartMeta) to the presenter captured from this bind call, so each
        // delegate instance sends commands only to the presenter it was built with.
        return ProductMessageDelegate(
            uiLocalizator,
            autoShowMessageIdHolder,
            actionListener,
            { messageId, productContent, firstPartMeta ->
                openProductAction(presenter, messageId, productContent, firstPartMeta)
            },
            { messageId, productContent, firstPartMeta ->
                addProductAction(presenter, messageId, productContent, firstPartMeta)
            },
            downloadFileListener,
            false,
            true,
        )
    }

    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: Function2<*, *, *>,
        downloadFileListener: Function2<*, *, *>,
    ): AdapterDelegate<*>? {
        // Same construction as bind, except that the handlers are the Inline variants and the
        // first boolean is true; the Inline handlers send the same payloads and tags as the plain
        // ones.
        return ProductMessageDelegate(
            uiLocalizator,
            autoShowMessageIdHolder,
            actionListener,
            { messageId, productContent, firstPartMeta ->
                openProductActionInline(presenter, messageId, productContent, firstPartMeta)
            },
            { messageId, productContent, firstPartMeta ->
                addProductActionInline(presenter, messageId, productContent, firstPartMeta)
            },
            downloadFileListener,
            true,
            true,
        )
    }

    /**
     * The tag passed to executeCommand for opening is always the fixed string "open_product",
     * whatever the product.
     */
    private fun openProductAction(presenter: ConversationWidgetPresenter, messageId: Long, productContent: ProductContent, firstPartMeta: String?) {
        presenter.executeCommand(OpenProductClicked(productContent, firstPartMeta), messageId, "open_product")
    }

    private fun addProductAction(presenter: ConversationWidgetPresenter, messageId: Long, productContent: ProductContent, firstPartMeta: String?) {
        // Unlike open, the tag here is computed per product by RecommendationType.get from the
        // content, so two add commands can carry different tags.
        presenter.executeCommand(AddProductClicked(productContent, firstPartMeta), messageId, RecommendationType.get(productContent))
    }

    private fun openProductActionInline(presenter: ConversationWidgetPresenter, messageId: Long, productContent: ProductContent, firstPartMeta: String?) {
        presenter.executeCommand(OpenProductClicked(productContent, firstPartMeta), messageId, "open_product")
    }

    private fun addProductActionInline(presenter: ConversationWidgetPresenter, messageId: Long, productContent: ProductContent, firstPartMeta: String?) {
        presenter.executeCommand(AddProductClicked(productContent, firstPartMeta), messageId, RecommendationType.get(productContent))
    }

    /**
     * Data classes, so two payloads built from equal content and meta compare equal.
     */
    data class OpenProductClicked(val productContent: ProductContent, val firstPartMeta: String?)
    data class AddProductClicked(val productContent: ProductContent, val firstPartMeta: String?)
}
