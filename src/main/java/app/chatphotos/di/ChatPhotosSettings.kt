/*
 * Groups the entry point and dependency contracts of the chat photos settings screen.
 * createFragment returns a new ChatPhotosSettingsFragment, whose ViewModel is a
 * ChatPhotosSettingsHost. The host's Factory builds it from a ChatPhotosSettingsComponent, which
 * exposes a ChatVideosRepository, an ErrorHandler and a FeatureCoordinator.
 */
package app.chatphotos.di

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.ui.ErrorHandler
import chatvideos.ChatVideosRepository
import com.ixbevex.more.presentation.chatsettings.photos.ChatPhotosSettingsPresenter

object ChatPhotosSettings {

    fun createFragment(): Fragment {
        return ChatPhotosSettingsFragment.newInstance()
    }

    /**
     * Sealed with exactly the two subclasses Success and Failure, so a when over a
     * ChatPhotosResult needs no else branch.
     */
    sealed class ChatPhotosResult : ProductListView {
        class Success : ChatPhotosResult()
        class Failure : ChatPhotosResult()
    }

    abstract class ChatPhotosSettingsHost : ViewModel() {

        abstract val presenter: ChatPhotosSettingsPresenter

        /**
         * The fragment calls this in its onCreate, before the base class's onCreate runs.
         */
        abstract fun attachView(fragment: ChatPhotosSettingsFragment)

        interface Factory {
            fun create(component: ChatPhotosSettingsComponent): ChatPhotosSettingsHost
        }
    }

    interface ChatPhotosSettingsComponent {
        fun chatVideosRepository(): ChatVideosRepository

        fun errorHandler(): ErrorHandler

        fun membersInjector(): FeatureCoordinator<FeatureAction>
    }
}
