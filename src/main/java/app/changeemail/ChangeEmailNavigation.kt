package app.changeemail

import app.analytics3.AnalyticsTracker
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.holder.EmailValidator
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.more.presentation.changeemail.ChangeEmailPresenter

/**
 * Entry point of the change email screen.
 */
object ChangeEmailNavigation {
    
    /**
     * Creates a new [ChangeEmailFragment] instance.
     */
    fun createFragment(): androidx.fragment.app.Fragment {
        // The only way this object builds the screen; callers get a plain Fragment.
        return ChangeEmailFragment.newInstance()
    }
    
    /**
     * Dependencies of the change email screen.
     */
    interface ChangeEmailDependencies {
        fun getResources(): EmailValidator
        fun getDateFormatter(): DateFormatter
        fun getLogger(): UserInteractor
        fun getErrorReporter(): FeatureCoordinator<FeatureAction>
        fun getAnalytics(): OfflineSyncSession
        fun getSettings2(): StringResolver
        fun getAnalyticsTracker(): AnalyticsTracker
        fun getFavouritesFlow(): ErrorHandler
    }
    
    /**
     * View of the change email screen.
     */
    abstract class ChangeEmailView : ViewModel() {
        /**
         * The presenter is supplied by each concrete view, which this abstract class leaves
         * undefined.
         */
        abstract fun getPresenter(): ChangeEmailPresenter
        abstract fun render(fragment: ChangeEmailFragment)
        
        /**
         * Factory for creating [ChangeEmailView] instances.
         */
        interface ChangeEmailViewFactory {
            /**
             * Creates a new [ChangeEmailView] instance.
             * 
             * @param dependencies The dependencies required by the view model
             * @return A new [ChangeEmailView] instance
             */
            fun create(dependencies: ChangeEmailDependencies): ChangeEmailView
        }
    }
    
    /**
     * Sealed, so every ChangeEmailBase subtype lives in this file; ChangeEmailDefault is the one
     * case declared here.
     */
    sealed class ChangeEmailBase : ProductListView {
        
        class ChangeEmailDefault : ChangeEmailBase()
    }
}
