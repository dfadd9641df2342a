/*
 * Wraps Android activity-result contracts for the camera permission, photo capture and video
 * capture, and turns their callbacks into flows. registerLaunchers has to run first, while the
 * host is still being created: it registers the three launchers and a lifecycle observer. Until
 * then, any public call fails on an uninitialised lateinit launcher. On ON_CREATE the observer
 * reads the current permission and restores the pending request from saved state, so a result that
 * arrives after recreation can still be matched to its request id. A capture call records the
 * request, and a successful result emits a CaptureResult.
 */
package app.fragments.support

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import app.media.MediaType
import app.fragments.support.CameraDelegate.CaptureResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logger

class CameraDelegateImpl : CameraDelegate, SavedStateRegistry.SavedStateProvider {
  private lateinit var pictureLauncher: ActivityResultLauncher<Uri>
  private lateinit var videoLauncher: ActivityResultLauncher<Uri>
  private lateinit var permissionLauncher: ActivityResultLauncher<String>

  /**
   * Request whose result is awaited. It is set only after a launch returns, written out by
   * saveState and read back on ON_CREATE. Emitting a result does not clear it.
   */
  private var currentRequest: CurrentRequestParams? = null

  /**
   * Starts false until ON_CREATE checks the real permission, then follows each result from the
   * permission launcher.
   */
  private val cameraPermissionFlowState = MutableStateFlow(false)

  override val cameraPermissionState: StateFlow<Boolean> =
    cameraPermissionFlowState.asStateFlow()

  /**
   * No replay and no buffer: a result emitted while nobody collects is dropped, and emit suspends
   * until the current collectors take it.
   */
  private val captureEventChannel = MutableSharedFlow<CaptureResult>()

  override val captureEvents: SharedFlow<CaptureResult> =
    captureEventChannel.asSharedFlow()

  override fun requestCameraPermission() {
    permissionLauncher.launch(Manifest.permission.CAMERA)
  }

  /**
   * Launches first and records the request only if the launch did not throw. When no camera app
   * handles the intent, the error is logged and the previous request stays.
   */
  override fun captureImage(requestId: String, fileUri: Uri) {
    try {
      pictureLauncher.launch(fileUri)
      currentRequest = CurrentRequestParams(requestId, fileUri)
    } catch (e: ActivityNotFoundException) {
      Logger.error(e, "Failed to get images")
    }
  }

  override fun captureVideo(requestId: String, fileUri: Uri) {
    try {
      videoLauncher.launch(fileUri)
      currentRequest = CurrentRequestParams(requestId, fileUri)
    } catch (e: ActivityNotFoundException) {
      Logger.error(e, "Failed to get images")
    }
  }

  /**
   * Must be called once per host before it starts, since registerForActivityResult is not allowed
   * later. contextProvider is invoked only at ON_CREATE, so the Context need not exist when this
   * is called.
   */
  fun registerLaunchers(
    contextProvider: () -> Context,
    lifecycleOwner: LifecycleOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    activityResultCaller: ActivityResultCaller
  ) {
    savedStateRegistryOwner.lifecycle.addObserver(LifecycleEventObserver { owner: LifecycleOwner, state: Lifecycle.Event ->
      onCameraLifecycle(contextProvider, savedStateRegistryOwner, owner, state)
    })
    permissionLauncher =
      activityResultCaller.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
      ) { isGranted: Boolean -> setCameraPermission(isGranted) }
    pictureLauncher =
      activityResultCaller.registerForActivityResult(
        ActivityResultContracts.TakePicture(),
      ) { isGranted: Boolean ->
        onImageCaptured(
          lifecycleOwner,
          isGranted
        )
      }
    videoLauncher =
      activityResultCaller.registerForActivityResult(
        ActivityResultContracts.CaptureVideo(),
      ) { isGranted: Boolean ->
        onVideoCaptured(
          lifecycleOwner,
          isGranted
        )
      }
  }

  private fun onCameraLifecycle(
    contextProvider: () -> Context,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    if (event == Lifecycle.Event.ON_CREATE) {
      val permissionResult =
        ContextCompat.checkSelfPermission(contextProvider(), Manifest.permission.CAMERA)
      cameraPermissionFlowState.value = permissionResult == PackageManager.PERMISSION_GRANTED

      // Restores the pending capture request after the state was recreated
      val registry = savedStateRegistryOwner.savedStateRegistry
      // Registering a provider under a key already in use throws, so this must run only once per
      // registry.
      registry.registerSavedStateProvider(
        CURRENT_REQUEST_PARAMS_STATE_KEY,
        this
      )
      // Null on a fresh start. Otherwise it is the Bundle written by saveState, whose parcelable
      // is null if no request was pending.
      val savedState = registry.consumeRestoredStateForKey(CURRENT_REQUEST_PARAMS_STATE_KEY)
      currentRequest = savedState?.let {
        BundleCompat.getParcelable(it, CURRENT_REQUEST_PARAMS_KEY, CurrentRequestParams::class.java)
      }
    }
  }

  private fun setCameraPermission(isGranted: Boolean) {
    cameraPermissionFlowState.value = isGranted
  }

  private fun onImageCaptured(lifecycleOwner: LifecycleOwner, isGranted: Boolean) {
    // The Boolean is the capture contract's success result, so a cancelled or failed capture emits
    // nothing.
    if (isGranted) {
      emitCaptureEvent(lifecycleOwner, MediaType.IMAGE)
    }
  }

  private fun onVideoCaptured(lifecycleOwner: LifecycleOwner, isGranted: Boolean) {
    if (isGranted) {
      emitCaptureEvent(lifecycleOwner, MediaType.VIDEO)
    }
  }

  private fun emitCaptureEvent(lifecycleOwner: LifecycleOwner, mediaType: MediaType) {
    // With no pending request, the capture result is silently ignored.
    val currentRequest = currentRequest ?: return
    val requestIdCurrent = currentRequest.requestId
    val uriCurrent = currentRequest.fileUri

    // Emitted in a coroutine because the result callback cannot suspend. The job is cancelled if
    // the owner's lifecycle is destroyed first.
    lifecycleOwner.lifecycleScope.launch {
      captureEventChannel.emit(CaptureResult(requestIdCurrent, uriCurrent, mediaType))
    }
  }

  /**
   * Stores a null entry when nothing is pending, which restores to a null request.
   */
  override fun saveState(): Bundle = Bundle().apply { putParcelable(CURRENT_REQUEST_PARAMS_KEY, currentRequest) }

  @Parcelize
  private data class CurrentRequestParams(val requestId: String, val fileUri: Uri) : Parcelable

  companion object {
    private const val CURRENT_REQUEST_PARAMS_STATE_KEY = "com.ixbevex.mediagallery.ui.CameraDelegateImpl"
    private const val CURRENT_REQUEST_PARAMS_KEY = "currentRequestParams"
  }
}
