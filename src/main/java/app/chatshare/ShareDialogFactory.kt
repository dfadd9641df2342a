/*
 * Groups the wiring for the share dialog: a factory for the dialog fragment, an abstract
 * component, a two-case action set, and the dependency interface its factory consumes. The
 * component exposes the presenter and binds a coordinator to the fragment. Unlike the chat share
 * view, this component is built from dependencies alone, with no triggering action.
 */
package app.chatshare

import usecase.UseCase
import chatexternal.ChatExternalInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import androidx.fragment.app.DialogFragment
import app.chat4.ChatRepository
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.device.BaseComponent
import com.ixbevex.core.model.data.locale.LocaleManager
import app.offline.OfflineSyncSession
import app.platform.PackageNameSource
import app.screen.ScreenComponents
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import com.ixbevex.chatshare.presentation.sharedialog.SharePresenter
import share.dialog.ShareDialogFragment

/**
 * Factory for creating ShareDialogFragment instances
 */
object ShareDialogFactory {


    /**
     * Creates a new instance of ShareDialogFragment
     */
    fun createShareDialog(): DialogFragment {
        // Calls the companion function by its explicit Companion name and returns the result as a
        // plain DialogFragment.
        return ShareDialogFragment.Companion.createShareDialog()
    }

    /**
     * Abstract component of the share dialog feature
     */
    abstract class ShareDialogView : BaseComponent() {
        abstract fun bindCoordinator(fragment: ShareDialogFragment)

        abstract val sharePresenter: SharePresenter

        interface Factory {
            fun create(component: ShareDialogComponent): ShareDialogView
        }
    }

    /**
     * Actions for the share dialog feature
     */
    sealed class ShareDialogAction : ProductListView {
        /**
         * These are plain classes, so each instance is distinct and equality is by identity.
         */
        class EmptyAction : ShareDialogAction()
        class CloseAction : ShareDialogAction()
    }

    interface ShareDialogComponent {
        val chatSettings: PackageNameSource
        val inviteLinks: UseCase
        val screenComponents: ScreenComponents
        val favouritesFlow: ErrorHandler
        val stringResolver: StringResolver
        val chatRepository: ChatRepository
        val analytics: OfflineSyncSession
        val sessionInteractor: SessionInteractor
        val repository: LocaleManager
        /**
         * The router uses a star projection, so any FeatureCoordinator fits here, such as one
         * returned by the coordinator providers in this package.
         */
        val router: FeatureCoordinator<*>
        val logger: ChatExternalInteractor
    }
}
