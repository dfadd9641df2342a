/*
 * Groups this feature's navigation types: a dialog fragment factory, the sealed destination
 * hierarchy, and an abstract screen base with its factory.
 */
package app.navigation7

import androidx.fragment.app.DialogFragment
import app.chatshare.ShareFragmentFactory
import app.core.viewmodel.BaseComponentActivity
import app.ui.dialog.CoordinatedDialogFragment
import coordinator.ProductListView
import app.conversation.injection.ConversationComponent

object FeatureRoutes {

    fun createFragment(): DialogFragment = CoordinatedDialogFragment()

    /**
     * Sealed, so its subclasses must be declared in this module and package.
     */
    sealed class Destination : ProductListView {
        class DefaultDestination : Destination()
    }

    abstract class ScreenFragment : BaseComponentActivity(), ShareFragmentFactory.ChatListener {

        abstract fun bindScreen(dialog: CoordinatedDialogFragment)

        /**
         * Builds a ScreenFragment from a FeatureScreen, which carries the conversation component.
         */
        interface Factory {
            fun create(screen: FeatureScreen): ScreenFragment
        }
    }

    interface FeatureScreen : ConversationComponent
}
