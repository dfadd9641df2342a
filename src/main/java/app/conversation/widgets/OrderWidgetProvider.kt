/*
 * Builds order message adapters for the normal and the retained list, both of which need
 * OrderDependencies taken from the hosting fragment. bind and bindRetained run the same lookup,
 * then create an OrderMessageAdapter with the same mvpDelegate, localizator and listeners. The two
 * results differ only in isRetained. Neither variant is given the presenter, so the adapter's only
 * hooks passed here are actionListener and downloadFileListener.
 */
package app.conversation.widgets

import analytics2.ValueSource
import androidx.fragment.app.Fragment
import app.chat.rating.OrderMessageAdapter
import app.navigation6.OrderDependencies
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import moxy.MvpDelegate
import app.di.providers.AdapterDelegate

class OrderWidgetProvider(
    private val localizator: UiLocalizator,
) : ConversationWidgetFactory {
    /**
     * The lookup throws IllegalStateException through error() if the fragment is null, is not a
     * ValueSource, or provides something other than OrderDependencies. One message covers all
     * three cases.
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
        val dependencies = (fragment as? ValueSource)?.provide() as? OrderDependencies
            ?: error(
                "OrderWidgetFeature.Dependencies should be provided via ConversationFragment parent fragment di container"
            )
        return OrderMessageAdapter(
            mvpDelegate = mvpDelegate,
            orderFeature = dependencies,
            localizator = localizator,
            actionListener = actionListener,
            downloadFileListener = downloadFileListener,
            isRetained = false,
        )
    }

    /**
     * Same as bind except for isRetained = true, so the two delegates differ only by that flag.
     */
    override fun bindRetained(
        fragment: Fragment?,
        mvpDelegate: MvpDelegate<*>,
        presenter: ConversationWidgetPresenter,
        autoShowMessageIdHolder: ConversationWidget.MessageIdHolder,
        actionListener: (Any?, Any?) -> Unit,
        downloadFileListener: (Any?, Any?) -> Unit,
    ): AdapterDelegate<*> {
        // Repeats bind's lookup and error, so changing where the dependencies come from means
        // editing both copies.
        val dependencies = (fragment as? ValueSource)?.provide() as? OrderDependencies
            ?: error(
                "OrderWidgetFeature.Dependencies should be provided via ConversationFragment parent fragment di container"
            )
        return OrderMessageAdapter(
            mvpDelegate = mvpDelegate,
            orderFeature = dependencies,
            localizator = localizator,
            actionListener = actionListener,
            downloadFileListener = downloadFileListener,
            isRetained = true,
        )
    }
}
