/*
 * Declares the contract around the video auto-save screen: what a host component must provide, the
 * routes it can take, and the abstract view model that connects fragment and presenter.
 */
package jalsaren

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.presentation.chatsettings.videos.JalsaRenPresenter
import U5.ChatVideosRepository

object JalsaRenScreen {

    /**
     * A host component must implement this, or JalsaRenFragment.createViewModel throws.
     */
    interface JalsaRenDependencies {

        fun membersInjector(): FeatureCoordinator<FeatureAction>
        fun chatVideosRepository(): ChatVideosRepository
        fun errorHandler(): ErrorHandler

    }

    sealed class Route : ProductListView {
        class ExitRoute : Route()
        class ChildRoute : Route()
    }

    abstract class JalsaRenViewModel : ViewModel() {
        abstract fun attachView(view: JalsaRenFragment)
        abstract fun getPresenter(): JalsaRenPresenter
        /**
         * The fragment's factory calls create on JalsaRenComponent.create() with the host's
         * dependencies.
         */
        interface JalsaRenViewModelFactory {
            fun create(moreDependencies: JalsaRenDependencies): JalsaRenViewModel
        }
    }

    /**
     * The only external entry point, wrapping JalsaRenFragment.create.
     */
    fun createFragment(): Fragment {
        return JalsaRenFragment.create()
    }
}
