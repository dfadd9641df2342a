/*
 * Defines the crop screen's contract: the dialog entry point, the actions it reports, the
 * dependencies its host must provide, and the coordinator base class with its factory.
 */
package app.bratatec

import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.callbacks4.MediaStorage
import com.ixbevex.coreui.ui.ErrorHandler
import androidx.lifecycle.ViewModel

object CropScreens {

    fun createFragment(uri: Uri): DialogFragment = CropImageFragment.newInstance(uri)

    sealed class CropAction : ProductListView {
        class ImageCropped(val uri: Uri) : CropAction()
        class CancelAction : CropAction()
    }

    /**
     * The parent fragment's or the activity's component must implement this, or resolveCoordinator
     * throws.
     */
    interface CropDependencies {
        val coordinator: FeatureCoordinator<FeatureAction>
        val errorHandler: ErrorHandler
        val fileHelper: MediaStorage
    }

    abstract class CropCoordinator : ViewModel() {
        abstract fun attachFragment(fragment: CropImageFragment)

        interface CoordinatorFactory {
            fun createCoordinator(dependencies: CropDependencies): CropCoordinator
        }
    }
}
