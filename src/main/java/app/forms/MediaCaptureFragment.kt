/*
 * Runs one media pick for the capture mode passed in its arguments. On first view creation it
 * either requests camera permission or opens the system gallery. The returned Uri goes through
 * handleCapturedUri, which either shows a crop screen in the child fragment manager or sends a
 * crop action to the coordinator. The crop screen reports back through onCommand, and
 * cancellations or failures end in a Dismiss action. A pending request code, saved across
 * recreation, stops a restored fragment from launching the same request twice.
 */
package app.forms

import com.ixbevex.coreui.R

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.MediaStorage
import app.card.PermissionLauncherFactory
import app.card.PermissionsResult
import app.card.getColorCompat
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.mediacapture.MediaCaptureFeature
import app.di.screen.CropImageScreens.CropImageAction
import app.di.screen.CropImageScreens.CropImageComponent
import app.di.screen.CropImageScreens.CropImageFragment
import com.ixbevex.mediacapture.MediaCaptureFeature.Mode
import app.di.screen.ScreenComponentFactory
import app.bratatec.CropScreens
import app.bratatec.CropScreens.CropAction
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import analytics2.ValueSource
import logging.Logger
import media.MediaType
import java.io.File
import javax.inject.Inject
import kotlin.reflect.KProperty

class MediaCaptureFragment : NavContainerFragment() {

companion object {
    private const val  ARG_CAPTURE_MODE = "arg_capture_mode"

    /**
     * Mode is stored under ARG_CAPTURE_MODE, so it must be a type a Bundle can hold; the mode
     * delegate reads it back from the same key.
     */
    fun newInstance(mode: Mode): MediaCaptureFragment {
        return MediaCaptureFragment().apply {
            arguments = bundleOf(ARG_CAPTURE_MODE to mode)
        }
    }
}

@Inject
lateinit var errorHandler: ErrorHandler

@Inject
lateinit var coordinator: FeatureCoordinator<FeatureAction>

/**
 * Created on first access through createComponent, and onCreate touches it before super.onCreate,
 * so the parent component must already be reachable at that point.
 */
private val viewModel: CropImageFragment by viewModels {
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return createComponent() as T
        }
    }
}

/**
 * Created during field initialization, so it exists before the fragment's onCreate; onDestroy
 * unregisters it.
 */
private val permissionLauncher = PermissionLauncherFactory.create(this, ::onPermissionResult)

@Inject
lateinit var fileHelper: MediaStorage
/**
 * Camera output target, set just before the capture intent starts and read back in
 * onActivityResult for the camera request codes.
 */
private var pendingCameraUri: Uri? = null

/**
 * No default is given, so a fragment built without newInstance fails on the first read of mode.
 */
private val mode: Mode  by ModeArgumentDelegate(ARG_CAPTURE_MODE, null)

private class ModeArgumentDelegate(
    private val key: String,
    private val default: Mode? = null,
) {
    // Reads the arguments on every access; a value of another type throws with the key name, and a
    // missing value fails at the final cast.
    operator fun getValue(ref: Fragment, property: KProperty<*>): Mode {
        val value = ref.arguments?.get(key) ?: default
        if (value != null && value !is Mode) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as Mode
    }
}

// Looks up the parent component first on the parent fragment, then on the activity.
private fun createComponent(): CropImageFragment {
    // A provider that returns something other than CropImageComponent counts as absent, and the
    // lookup falls through to the next source.
    val parentComponent = (parentFragment as? ValueSource)?.provide() as? CropImageComponent
        ?: (activity as? ValueSource)?.provide() as? CropImageComponent
        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    return ScreenComponentFactory.factory().create(parentComponent)
}


/**
 * Returns the shouldCropAfterCapture flag for both picture modes; true sends the result to the
 * crop screen in handleCapturedUri, and any other mode gives false.
 */
private fun isVideoMode(): Boolean {
    return when (val cur = mode) {
        is Mode.CameraPicture -> cur.shouldCropAfterCapture
        is Mode.GalleryPicture -> cur.shouldCropAfterCapture
        else -> false
    }
}

/**
 * Builds a timestamped JPEG_…jpg file in the cache directory and returns null when no shareable
 * Uri can be made for it.
 */
private fun createCameraImageUri(): Uri? {
    val photoFile = File(
        fileHelper.getCacheDirectory(),
        fileHelper.createTimestampedName(prefix = "JPEG_", suffix = ".jpg"),
    )
    return fileHelper.toShareableUriOrNull(photoFile)
}

// No capture mode records video, so captured media is always reported as an image.
private fun isCamera(): Boolean {
    mode
    mode
    return false
}

/**
 * A null Uri both dismisses and reports an error. Otherwise the crop flag chooses between showing
 * the crop screen and sending Crop directly, typed as IMAGE because isCamera returns false.
 */
private fun handleCapturedUri(uri: Uri?) {
    if (uri == null) {
        coordinator.execute(CropImageAction.Dismiss())
        errorHandler.proceed(
            RuntimeException("Uri should not be null")
        )
        return
    }
    if (isVideoMode()) {
        CropScreens
            .createFragment(uri)
            .show(childFragmentManager, null)
    } else {
        coordinator.execute(
            CropImageAction.Crop(uri, if (isCamera()) MediaType.VIDEO else MediaType.IMAGE),
        )
    }
}

/**
 * Any result other than RESULT_OK dismisses. The camera codes use pendingCameraUri because the
 * capture intent writes to EXTRA_OUTPUT, and the gallery codes use data.data. For example,
 * RESULT_OK with code 3 and no data gives a null Uri, so the fragment dismisses and reports an
 * error. The pending code is cleared on every path.
 */
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode != Activity.RESULT_OK) {
        coordinator.execute(CropImageAction.Dismiss())
    } else {
        val sourceUri = when (requestCode) {
            CAMERA_REQUEST_CODE, CAMERA_VIDEO_REQUEST_CODE -> {
                pendingCameraUri
            }
            GALLERY_REQUEST_CODE, GALLERY_VIDEO_REQUEST_CODE -> {
                data?.data
            }
            else -> {
                null
            }
        }
        handleCapturedUri(sourceUri)
    }
    clearPendingRequestCode()
}

/**
 * The saved value is -1 when nothing was pending; isNewRequest only compares against 1 or 3, so -1
 * behaves like no request.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    viewModel.showMode(this)
    super.onCreate(savedInstanceState)
    savedInstanceState?.let {
        pendingRequestCode = it.getInt(BUNDLE_KEY_REQUEST_CODE, -1)
    }
}

override fun onDestroy() {
    super.onDestroy()
    permissionLauncher.unregister()
}

/**
 * Only CropAction commands are handled; a cropped result is always reported as IMAGE, and other
 * commands are ignored.
 */
override fun onCommand(command: ProductListView) {
    if (command is CropAction) {
        when (command) {
            is CropAction.ImageCropped -> {
                coordinator.execute(CropImageAction.Crop(command.uri, MediaType.IMAGE))
            }
            is CropAction.CancelAction -> {
                coordinator.execute(CropImageAction.Dismiss())
            }
        }
    }
}

override fun createFragment(screenKey: String?, data: Any?): Fragment? {
    // Нет дочерних фрагментов
    return null
}

override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // -1 stands for no pending request.
    outState.putInt(BUNDLE_KEY_REQUEST_CODE, pendingRequestCode ?: -1)
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setBackgroundColor(requireContext().getColorCompat(R.color.background))
    // Example: recreated in camera mode with saved code 1, isNewRequest returns false, so the
    // fragment waits for the result instead of asking again.
    if (isNewRequest(mode)) {
        when (mode) {
            is Mode.CameraPicture -> requestCameraPermission()
            is Mode.GalleryPicture -> launchGalleryPicker()
        }
    }
}

/**
 * Granted in camera mode launches the camera, while granted in another mode dismisses. A denial
 * where shouldShowRequestPermissionRationale is false shows the dialog; a denial where it is true
 * dismisses.
 */
private fun handleCameraPermission(result: PermissionsResult) {
    if (result.isGranted(Manifest.permission.CAMERA)) {
        if (mode is Mode.CameraPicture) {
            launchCamera()
        }
        else {
            coordinator.execute(CropImageAction.Dismiss())
        }
    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            Manifest.permission.CAMERA,
        )
    ) {
        showPermissionRationale(getString(R.string.permission_camera_rationale))
    } else {
        coordinator.execute(CropImageAction.Dismiss())
    }
}

private fun onPermissionResult(result: PermissionsResult) {
    // Results that don't include CAMERA are ignored.
    if (Manifest.permission.CAMERA in result.permissions) {
        handleCameraPermission(result)
    }
}

private fun showPermissionRationale(message: String) {
    // An empty message shows nothing and sends no action. "Got it" sends Confirm, and cancelling
    // the dialog sends Dismiss.
    if (message.isNotEmpty()) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.got_it) { _, _ ->
                coordinator.execute(CropImageAction.Confirm())
            }
            .setOnCancelListener {
                coordinator.execute(CropImageAction.Dismiss())
            }
            .show()
    }
}

private fun launchActivityForResult(intent: Intent, type: Int) {
    try {
        // Set before the launch so onSaveInstanceState, which can run while the other activity is
        // in front, saves the code. If no activity can handle the intent, the code is cleared so a
        // later view creation can retry.
        setPendingRequestCode(type)
        startActivityForResult(intent, type)
    } catch (e: android.content.ActivityNotFoundException) {
        errorHandler.proceed(e)
        clearPendingRequestCode()
    }
}

private fun launchCamera() {
    // Step 1: Create an Intent for capturing an image
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // If no Uri can be made, the failure is only logged and no action is sent.
    createCameraImageUri()?.also { file ->
        pendingCameraUri = file
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, file)
        launchActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
    } ?: Logger.d("Failed to create Uri for camera picture")
}

private fun launchGalleryPicker() {
    // The picked content Uri comes back as data.data, read under GALLERY_REQUEST_CODE.
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.setType("image/*")
    launchActivityForResult(intent, GALLERY_REQUEST_CODE)
}

private fun requestCameraPermission() {
    PermissionLauncherFactory.requestPermissions(permissionLauncher, Manifest.permission.CAMERA)
}

private var pendingRequestCode: Int? = null

private fun isNewRequest(mode: Mode): Boolean {
    val requestCode = when (mode) {
        is Mode.CameraPicture -> CAMERA_REQUEST_CODE
        is Mode.GalleryPicture -> GALLERY_REQUEST_CODE
    }
    // Example: pending 3 in gallery mode gives false; pending null, or pending 1 in gallery mode,
    // gives true.
    return if (pendingRequestCode != null && requestCode == pendingRequestCode) {
        false
    } else {
        true
    }
}

private fun setPendingRequestCode(code: Int) {
    pendingRequestCode = code
}

private fun clearPendingRequestCode() {
    pendingRequestCode = null
}

override val ciceroneHost: BaseComponentActivity get() {
    // provide returns this same object, so a child that asks this fragment as a ValueSource gets
    // the view model instance.
    return viewModel
}

override val initialScreen: String? get() {
    return null
}

override fun provide(): Any {
    return ciceroneHost
}

override fun onRootScreenExit() {
    // Leaving the root screen ends the flow with Dismiss.
    coordinator.execute(CropImageAction.Dismiss())
}
}

private const val BUNDLE_KEY_REQUEST_CODE = "requestProgressState"

/**
 * onActivityResult routes results by these codes, so each value must stay distinct.
 */
private const val CAMERA_REQUEST_CODE = 1

private const val CAMERA_VIDEO_REQUEST_CODE = 2

private const val GALLERY_VIDEO_REQUEST_CODE = 4

private const val GALLERY_REQUEST_CODE = 3
