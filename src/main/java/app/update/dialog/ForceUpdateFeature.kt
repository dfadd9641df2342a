/*
 * Builds the update dialog: one entry point returns AppUpdateDialogFragment from the version info
 * alone, while the other returns ForceUpdateFragment with UIParams that control its toolbar. The
 * same object declares what the fragment needs from its host component, the click actions it sends
 * to the coordinator, and the presenter contract that the fragment's view model follows.
 */
package app.update.dialog

import androidx.fragment.app.DialogFragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.ComponentViewModel
import com.ixbevex.core.model.data.locale.LocaleManager
import app.ui.DateFormatter
import app.cart2.CartContentsInteractor
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import java.io.Serializable

object ForceUpdateFeature {

    fun createUpdateFragment(versionInfo: VersionInfo): DialogFragment {
        return AppUpdateDialogFragment.newInstance(versionInfo)
    }

    fun createUpdateFragmentWithParams(versionInfo: VersionInfo, uiParams: UIParams): DialogFragment {
        return ForceUpdateFragment.newInstance(versionInfo, uiParams)
    }

    /**
     * Serializable because ForceUpdateFragment.newInstance stores it in the arguments Bundle with
     * putSerializable.
     */
    data class UIParams(val showBackButton: Boolean, val showCartButton: Boolean): Serializable

    /**
     * ForceUpdateFragment looks up this contract on its parent fragment or activity component.
     */
    interface ComponentDependencies {
        fun cartContentsInteractor(): CartContentsInteractor

        fun uiLocalizator(): DateFormatter

        fun coordinator(): FeatureCoordinator<FeatureAction>

        fun getRepository(): LocaleManager
    }

    sealed class FeatureAction : ProductListView {
        class BackClick : FeatureAction()
        class CartClick : FeatureAction()
        /**
         * Carries the update URL already resolved for the current language.
         */
        class UpdateClick(val url: String) : FeatureAction()
    }

    abstract class ForceUpdatePresenter : ComponentViewModel() {

        /**
         * ForceUpdateFragment.createViewModel calls create with whichever ComponentDependencies it
         * finds.
         */
        interface Factory {
            fun create(dependencies: ComponentDependencies): ForceUpdatePresenter
        }

        abstract fun attachView(view: ForceUpdateFragment)

        abstract fun processAction(action: AppUpdateDialogFragment)
    }
}
