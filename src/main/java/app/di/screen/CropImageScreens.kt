/*
 * Holds the types for a crop-image screen. createFragment passes a PictureMode to
 * MediaCaptureFragment.newInstance. PictureMode extends Serializable, so either mode can be stored
 * in an Android Bundle.
 */
package app.di.screen

import android.net.Uri
import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.bratatec.CropScreens
import app.forms.MediaCaptureFragment
import java.io.Serializable
import media.MediaType

object CropImageScreens {
    fun createFragment(mode: PictureMode): Fragment {
        return MediaCaptureFragment.newInstance(mode)
    }

    sealed class PictureMode : Serializable {
        data class CameraPicture(val shouldCropAfterCapture: Boolean = false) : PictureMode()
        data class GalleryPicture(val shouldCropAfterCapture: Boolean) : PictureMode()
    }

    interface CropImageComponent : ScreenDependencies {

    }

    /**
     * Crop carries the image Uri; its mediaType is private and cannot be read from outside.
     * Dismiss and Confirm are classes rather than objects, so two instances never compare equal.
     */
    sealed class CropImageAction : ProductListView {
        class Crop(val imageUri: Uri, private val mediaType: MediaType) : CropImageAction()
        class Dismiss : CropImageAction()
        class Confirm : CropImageAction()
    }

    abstract class CropImageFragment : BaseComponentActivity(), CropScreens.CropDependencies {
        abstract fun showMode(fragment: MediaCaptureFragment)

        interface Factory {
            fun create(component: CropImageComponent): CropImageFragment
        }
    }
}
