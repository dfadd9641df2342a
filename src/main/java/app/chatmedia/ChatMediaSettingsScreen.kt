/*
 * Holds the contract of the chat media settings screen: the actions it can emit, the dependencies
 * its fragment expects from the parent fragment or the activity, and the abstract ViewModel host.
 * A ChatMediaFragmentFactory builds that host from the dependencies. The host exposes the
 * presenter and injects the fragment, and createFragment returns a new ChatMediaSettingsFragment.
 */
package app.chatmedia

import androidx.fragment.app.Fragment
import app.chat.repository.ChatVideosRepository
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.presentation.chatsettings.allmedia.ChatMediaSettingsPresenter

object ChatMediaSettingsScreen {

    // ===== ACTION =====
    sealed class ChatMediaAction : ProductListView {
        class Back : ChatMediaAction()

        class OpenImageSettings : ChatMediaAction()

        class OpenSystemSettings : ChatMediaAction()

        class OpenVideoSettings : ChatMediaAction()
    }

    // ===== INTERFACE =====
    interface ChatMediaDependencies {
        val permissions: ChatVideosRepository
        val favouritesFlow: ErrorHandler
        val router: FeatureCoordinator<FeatureAction>

    }

    /**
     * Being a ViewModel, the host is kept in the fragment's ViewModelStore, so its presenter lives
     * as long as that store and not as long as a single fragment instance.
     */
    abstract class ChatMediaSettingsHost : ViewModel() {

        abstract val presenter: ChatMediaSettingsPresenter

        abstract fun inject(fragment: ChatMediaSettingsFragment)

        // ===== FACTORY =====
        interface ChatMediaFragmentFactory {
            // ChatMediaSettingsFragment gets its implementation from
            // ChatMediaSettingsModule.create() and calls this method with the resolved
            // dependencies.
            fun create(
           dependencies: ChatMediaDependencies
            ): ChatMediaSettingsHost
        }
    }

    fun createFragment():  Fragment =
        ChatMediaSettingsFragment.create()


}
