/*
 * Builds the delegate for a digital-product order message, taking its OrderSource from the hosting
 * fragment rather than from the constructor. bind resolves that dependency and passes it to
 * DigitalProductOrderDelegate, along with the mvpDelegate, the localizator and both listeners.
 * bindRetained returns null, so only the non-retained form exists.
 */
package app.conversation.widgets

import analytics2.ValueSource
import androidx.fragment.app.Fragment
import app.chat.rating.DigitalProductOrderDelegate
import app.selsatec.OrderSource
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class DigitalProductOrderWidgetProvider(
    private val localizator: UiLocalizator,
) : ConversationWidgetFactory {
    /**
     * Throws IllegalStateException through error() in three cases: the fragment is null, it is not
     * a ValueSource, or its provide() result is not an OrderSource. All three cases share one
     * message, so the text does not say which one failed.
     */
    override fun bind(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*> {
        // The hosting fragment's DI container supplies the widget dependencies.
        val dependencies = (fragment as? ValueSource)?.provide() as? OrderSource
            ?: error(
                "DigitalProductOrderWidgetFeature.Dependencies should be provided via ConversationFragment parent fragment di container"
            )
        return DigitalProductOrderDelegate(
            mvpDelegate = mvpDelegate,
            orderSource = dependencies,
            localizator = localizator,
            downloadFileListener = downloadFileListener,
            actionListener = actionListener,
        )
    }

    /**
     * Null here means no retained delegate is provided for digital-product orders.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*>? = null
}
