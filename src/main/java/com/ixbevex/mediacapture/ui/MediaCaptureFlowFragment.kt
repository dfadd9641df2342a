/*
 * Runs one media capture: on a fresh view it reads the mode from the arguments, builds a camera or
 * gallery intent and launches it for a result. Camera launches first create a shareable uri for a
 * new cache file and keep it in pendingUri, which is saved across recreation; gallery launches
 * read the uri from the returned intent. A non-OK result, a missing uri or no app to handle the
 * intent exits the flow through the coordinator. A uri is either sent as SelectMedia or, for
 * picture modes that ask for it, opened in a crop dialog whose actions arrive in
 * executeFeatureAction.
 */
package com.ixbevex.mediacapture.ui

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.MediaType
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.mediacapture.DaggerMediaCaptureFeature_Component
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.mediacapture.ui.cropimage.CropImageFeature
import java.io.File
import javax.inject.Inject

class MediaCaptureFlowFragment : FlowFragment() {

    /**
     * The component is kept in this fragment's viewModelStore, so one instance is reused while
     * that store lives; the unchecked cast hands the object from createFeatureComponent back as
     * the requested ViewModel.
     */
    private val featureComponent: MediaCaptureFeature.Component by createViewModelLazy(
        MediaCaptureFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    createFeatureComponent() as VM
            }
        }
    )

    @Inject
    internal lateinit var fileHelper: FileHelper

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<MediaCaptureFeature.Action>

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    /**
     * Uri of the cache file the camera app is asked to write into; null until a camera launch,
     * restored in onCreate and written in onSaveInstanceState.
     */
    private var pendingUri: Uri?=null

    /**
     * Only the two picture modes carry a crop flag; every other mode gives false, so CameraVideo
     * results are never cropped.
     */
    private val shouldCropAfterCapture: Boolean get() = when (val mode = mode) {
        is MediaCaptureFeature.Mode.CameraPicture -> mode.shouldCropAfterCapture
        is MediaCaptureFeature.Mode.GalleryPicture -> mode.shouldCropAfterCapture
        else -> false
    }

    /**
     * Decides the MediaType for uncropped results: the two video modes give VIDEO, any other mode
     * gives IMAGE.
     */
    private fun isVideoCaptured() = mode is MediaCaptureFeature.Mode.CameraVideo
            || mode is MediaCaptureFeature.Mode.GalleryVideo

    /**
     * Reads the mode that create stored in the arguments. A value of another type throws
     * ClassCastException naming the key; a missing value fails at the final cast, since the
     * property type is non-null.
     */
    private val mode: MediaCaptureFeature.Mode by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_CAPTURE_MODE)
        if (value != null && value !is MediaCaptureFeature.Mode) {
            throw ClassCastException("Property $ARG_CAPTURE_MODE has different class type")
        }
        value as MediaCaptureFeature.Mode
    }

    // Dependencies come from the parent fragment's component, or else from the activity's.
    private fun createFeatureComponent(): ScopedComponent {
        val factory = DaggerMediaCaptureFeature_Component.factory()
        // If neither owner exposes a component implementing Dependencies, creation throws, so this
        // fragment needs a host that provides one.
        val dependencies = (parentFragment as? ComponentOwner)?.component as? MediaCaptureFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? MediaCaptureFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(dependencies)
    }

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return featureComponent
    }

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return null
    }

    override fun onExit() {
        coordinator.execute(MediaCaptureFeature.Action.Exit())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so coordinator, fileHelper and errorHandler are
        // already set during the base class's onCreate.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Null on a fresh start, so a camera result can only use a uri created after this point.
        pendingUri = savedInstanceState?.getParcelable(KEY_PENDING_URI)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PENDING_URI, pendingUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getCompatColor(com.ixbevex.coreui.R.color.transparent))
        // The capture starts only on a fresh start, so a view recreated from saved state does not
        // launch it again.
        if (savedInstanceState != null) return
        when (mode) {
            is MediaCaptureFeature.Mode.CameraVideo -> {
                takeCameraVideo()
            }

            is MediaCaptureFeature.Mode.CameraPicture -> {
                takeCameraPicture()
            }

            is MediaCaptureFeature.Mode.GalleryVideo -> {
                takeGalleryVideo()
            }

            is MediaCaptureFeature.Mode.GalleryPicture -> {
                takeGalleryPicture()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as the user cancelling, exits the flow without reporting an
        // error.
        if (resultCode == RESULT_OK) {
            // An unknown request code maps to null and so ends in the exit-and-report branch of
            // handleResult.
            val result = when(requestCode) {
                REQUEST_CAMERA_PICTURE, REQUEST_CAMERA_VIDEO -> {
                    // Camera apps write to the EXTRA_OUTPUT uri and may return no data, so the uri
                    // chosen before launch is the result. pendingUri is saved to the instance
                    // state, so it survives recreation while the camera is open.
                    pendingUri
                }
                REQUEST_GALLERY_PICTURE, REQUEST_GALLERY_VIDEO -> {
                    // For ACTION_GET_CONTENT the picked item's uri is the intent's data; a null
                    // intent or null data becomes a null result.
                    if(data != null) data.data else null
                }
                else -> null
            }
            handleResult(result)
        } else {
            coordinator.execute(MediaCaptureFeature.Action.Exit())
        }
    }

    override fun executeFeatureAction(action: FeatureAction) {
       // Only crop dialog actions are handled and any other action is ignored; a cropped image is
       // always selected as IMAGE.
       if (action is CropImageFeature.Action) {
           when (action) {
               is CropImageFeature.Action.SelectCroppedImage -> {
                   coordinator.execute(MediaCaptureFeature.Action.SelectMedia(action.uri, MediaType.IMAGE))
               }
               is CropImageFeature.Action.Exit -> {
                   coordinator.execute(MediaCaptureFeature.Action.Exit())
               }
           }
       }
    }

    override fun getStartScreen(): String? {
        return null
    }

    private fun handleResult(result: Uri?) {
        if(result == null) {
            coordinator.execute(MediaCaptureFeature.Action.Exit())
            // Exit is issued before the error is reported, so the flow closes even though no media
            // was chosen.
            errorHandler.proceed(RuntimeException("Uri should not be null"))
        } else if(shouldCropAfterCapture) {
            // Shown in the child fragment manager; the crop outcome is then handled as a
            // CropImageFeature action in executeFeatureAction rather than here.
            CropImageFeature.createDialogFragment(result).show(childFragmentManager, null)
        } else {
            coordinator.execute(MediaCaptureFeature.Action.SelectMedia(result, if(isVideoCaptured()) MediaType.VIDEO else MediaType.IMAGE))
        }
    }

    private fun takeGalleryVideo() {
        val takePictureIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "video/*"
        }
        startMediaActivity(takePictureIntent, REQUEST_GALLERY_VIDEO)
    }

    private fun takeGalleryPicture() {
        val takePictureIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        startMediaActivity(takePictureIntent, REQUEST_GALLERY_PICTURE)
    }

    private fun takeCameraVideo() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // The uri is assigned before launch so that onSaveInstanceState can store it if the
        // fragment is recreated while the camera app is open.
        pendingUri = fileHelper.createShareableUriForFile(
            File(
                fileHelper.getCacheDirectory(),
                fileHelper.generateDateFileName("VIDEO_", ".mp4")
            )
        )
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri)
        startMediaActivity(takeVideoIntent, REQUEST_CAMERA_VIDEO)
    }

    private fun takeCameraPicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Same scheme as video capture, but the generated name uses the JPEG_ prefix and the .jpg
        // extension.
        pendingUri = fileHelper.createShareableUriForFile(
            File(
                fileHelper.getCacheDirectory(),
                fileHelper.generateDateFileName("JPEG_", ".jpg")
            )
        )
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri)
        startMediaActivity(takePictureIntent, REQUEST_CAMERA_PICTURE)
    }

    private fun startMediaActivity(intent: Intent, requestCode: Int) {
        try {
            // The request code chosen by the caller is what onActivityResult later uses to decide
            // where the result uri comes from.
            startActivityForResult(
                intent,
                requestCode
            )
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, the flow is exited and the error is reported.
            coordinator.execute(MediaCaptureFeature.Action.Exit())
            errorHandler.proceed(e)
        }
    }

    companion object {
        /**
         * Camera codes 1 and 2 take pendingUri as the result, and gallery codes 3 and 4 take the
         * returned intent's data.
         */
        private const val REQUEST_GALLERY_VIDEO = 4
        private const val REQUEST_GALLERY_PICTURE = 3
        private const val REQUEST_CAMERA_PICTURE = 1
        private const val REQUEST_CAMERA_VIDEO = 2
        private const val ARG_CAPTURE_MODE = "arg_capture_mode"
        private const val KEY_PENDING_URI = "key_pending_uri"


        /**
         * The mode is stored in the arguments so it survives recreation; bundleOf accepts it only
         * if Mode is a type a Bundle can hold, such as Parcelable or Serializable.
         */
        fun create(mode: MediaCaptureFeature.Mode): MediaCaptureFlowFragment {
            return MediaCaptureFlowFragment().apply {
                arguments = bundleOf(
                    ARG_CAPTURE_MODE to mode
                )
            }
        }
    }
}
