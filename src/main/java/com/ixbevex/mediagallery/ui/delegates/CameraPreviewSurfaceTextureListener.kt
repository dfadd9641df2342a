/*
 * Drives a camera2 live preview into a TextureView from the texture's lifecycle callbacks. Surface
 * availability or updates request an open, and destruction requests a close. An atomic state
 * (CLOSED, OPENING, OPEN, CLOSING, BROKEN) decides which requests proceed, while camera calls run
 * on a dedicated HandlerThread. The open path picks the back camera, chooses a preview size,
 * scales the view for landscape sizes and posts openCamera. CameraStateCallback then stores the
 * device and builds a session, and CameraCaptureCallback starts repeating preview requests only
 * while the state is still OPEN. After BROKEN, no open is attempted until a close resets the
 * state.
 */
package com.ixbevex.mediagallery.ui.delegates

import android.Manifest.permission
import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.core.content.getSystemService
import com.ixbevex.mediagallery.extensions.isPermissionGranted
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

@Suppress("DEPRECATION")
internal class CameraPreviewSurfaceTextureListener(
  private val textureView: TextureView
) : TextureView.SurfaceTextureListener {

  // Properties

  private var width: Int = 0

  private var height: Int = 0

  /**
   * The thread starts at construction and its looper backs handler, so openCamera, device
   * callbacks, session callbacks and the close task all run on it.
   */
  private val handlerThread = HandlerThread("cameraHandlerThread").apply { start() }

  private val handler = Handler(handlerThread.looper)

  /**
   * Read and changed from both the UI thread (texture callbacks) and the handler thread, so
   * transitions use compare-and-set.
   */
  private var cameraState: AtomicReference<CameraState> = AtomicReference(CameraState.CLOSED)

  /**
   * Assigned only in onOpened on the handler thread and closed by the posted close task.
   */
  private var cameraDevice: CameraDevice? = null

  // Lifecycle - TextureView.SurfaceTextureListener

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    // Stored so calculatePreviewSize can compare camera sizes against the texture dimensions.
    this.width = width
    this.height = height
    openCameraAsync()
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    closeCameraAsync()
    return true
  }

  /**
   * Called for each new frame; openCameraAsync ignores the call unless the state is CLOSED or
   * CLOSING, so this mainly retries after a close.
   */
  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    openCameraAsync()
  }

  // Camera

  @SuppressLint("ObsoleteSdkInt")
  private fun openCameraAsync() {
    // Only CLOSED or CLOSING may start an open, while OPENING, OPEN and BROKEN skip it. Taking
    // over CLOSING makes the pending close task's compare-and-set fail, so that task leaves the
    // device alone.
    if (cameraState.compareAndSet(CameraState.CLOSED, CameraState.OPENING) ||
      cameraState.compareAndSet(CameraState.CLOSING, CameraState.OPENING)
    ) {
      try {
        // Falls back to the first camera id when no lens faces back; an empty id list throws, is
        // caught below and sets BROKEN.
        val cameraManager = textureView.context.getSystemService<CameraManager>()!!
        /* Select back camera */
        val cameraId = cameraManager.cameraIdList.firstOrNull { id ->
          cameraManager.getCameraCharacteristics(id)
            .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: cameraManager.cameraIdList[0]

        val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

        // A missing stream configuration map throws through !! and lands in the outer catch.
        val sizes = cameraCharacteristics
          .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
          .getOutputSizes(SurfaceTexture::class.java)

        val previewSize = calculatePreviewSize(
          sizes,
          width,
          height,
          cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ?: 0
        )

        /* Stretch preview vertically for landscape preview sizes */
        val previewFactor = previewSize.height.toFloat() / previewSize.width.toFloat()

        // Example: a 1280x720 size gives a factor of 0.5625, so the view is scaled vertically by
        // about 1.78; square or portrait sizes set no transform.
        if (previewFactor < 1) {
          textureView.setTransform(Matrix().apply {
            setScale(1F, 1F/previewFactor)
          })
        }

        /* Set preview size optimal for this device */
        textureView
          .surfaceTexture
          ?.setDefaultBufferSize(previewSize.width, previewSize.height)

        Timber.d("Preview sizes: \n ${sizes.joinToString()}")
        Timber.d("Selected preview size $previewSize and factor $previewFactor")
        Timber.d("Camera support level: ${cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)}")
        Timber.d("Camera orientation: ${cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)}")
        Timber.d("Device orientation: ${textureView.context.resources.configuration.orientation}")

        // The check runs after the size and transform setup; a denial throws an Error that the
        // outer catch turns into BROKEN.
        if (!textureView.context.isPermissionGranted(permission.CAMERA)) {
          throw Error("Camera permission is not granted")
        }
        /* Open camera */
        handler.post {
          // Runs later on the handler thread; if a close arrived in between, the state is CLOSING,
          // so openCamera is skipped.
          try {
            if (cameraState.get() == CameraState.OPENING) {
              cameraManager.openCamera(cameraId, CameraStateCallback(), handler)
            }
          } catch (error: Throwable) {
            cameraState.set(CameraState.BROKEN)
            Timber.e(error, "Can not open camera")
          }
        }
      } catch (error: Throwable) {
        cameraState.set(CameraState.BROKEN)
        Timber.e(error, "Can not open camera")
      }
    }

  }

  /**
   * Picks the narrowest landscape-or-square size strictly larger than the texture on both sides.
   * When none exists it falls back to the size with the largest area.
   */
  @SuppressLint("ObsoleteSdkInt")
  private fun calculatePreviewSize(
    supportedSizes: Array<Size>,
    textureWidth: Int,
    textureHeight: Int,
    cameraSupportLevel: Int
  ): Size {

    val possibleCameraSupportedLevels: List<Int>
    if (VERSION.SDK_INT >= VERSION_CODES.N) {
      possibleCameraSupportedLevels = listOf(
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3
      )
    } else {
      possibleCameraSupportedLevels = listOf(CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
    }
    // Square sizes are kept only when the texture is square and the level is FULL (or LEVEL_3 on
    // API 24+); an empty square result falls back to all sizes.
    val previewSizes = supportedSizes.takeIf {
      textureWidth == textureHeight && possibleCameraSupportedLevels.any { it == cameraSupportLevel }
    }?.filter { it.width == it.height }?.toTypedArray()
      ?.takeIf { it.isNotEmpty() }
      ?: supportedSizes

    // If no size is larger than the texture on both sides, the largest size is returned instead of
    // this MAX_VALUE sentinel.
    var finalSize: Size = Size(Int.MAX_VALUE, Int.MAX_VALUE)
    previewSizes.forEach {
      val size = it
      // Example: for a 1000x1000 texture with sizes 1920x1080, 1440x1440 and 1280x720, 1920x1080
      // is taken first, then 1440x1440 replaces it as narrower, and 1280x720 fails the height
      // test.
      if (size.width < finalSize.width && size.width > textureWidth && size.height > textureHeight && size.width >= size.height) {
        finalSize = it
      }
    }
    if (finalSize.width == Int.MAX_VALUE) {
      // Area is computed as Long so width times height cannot overflow Int; an empty size array
      // leaves the sentinel in place.
      finalSize = previewSizes.sortedBy { it.width.toLong() * it.height }.lastOrNull() ?: finalSize
    }
    return finalSize
  }

  /**
   * Sets CLOSING at once from any state; the posted task closes the device only if no open has
   * taken over in the meantime.
   */
  private fun closeCameraAsync() {
    cameraState.set(CameraState.CLOSING)
    handler.post {
      if (cameraState.compareAndSet(CameraState.CLOSING, CameraState.CLOSED)) {
        cameraDevice?.close()
      }
    }
  }

  // Internal enums

  enum class CameraState { OPENING, OPEN, CLOSING, CLOSED, BROKEN }

  // Internal classes

  private inner class CameraStateCallback : CameraDevice.StateCallback() {

    override fun onOpened(camera: CameraDevice) {
      // If a close was requested while opening, the state is no longer OPENING and the new device
      // is closed without being used.
      if (cameraState.compareAndSet(CameraState.OPENING, CameraState.OPEN)) {
        // Any failure while building the request or session logs the error and goes through
        // closeCameraAsync, which closes the stored device.
        try {
          cameraDevice = camera
          // Wraps the view's current SurfaceTexture, whose buffer size was set in openCameraAsync.
          val surface = Surface(textureView.surfaceTexture)
          val captureRequest = camera
            .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            .apply { addTarget(surface) }
            .build()
          // Session setup finishes asynchronously in CameraCaptureCallback on the same handler.
          camera.createCaptureSession(listOf(surface), CameraCaptureCallback(captureRequest), handler)
        } catch (error: Throwable) {
          Timber.e(error, "Can not open camera")
          closeCameraAsync()
        }
      } else {
        camera.close()
      }
    }

    override fun onDisconnected(camera: CameraDevice) {
      // A disconnect during OPENING closes the device and returns the state to CLOSED.
      if (cameraState.get() != CameraState.OPENING) {
        closeCameraAsync()
      } else {
        camera.close()
        cameraState.compareAndSet(CameraState.OPENING, CameraState.CLOSED)
      }
    }

    /**
     * Closes this device at once, then runs the normal close path so the state ends at CLOSED
     * unless an open takes over.
     */
    override fun onError(camera: CameraDevice, error: Int) {
      camera.close()
      closeCameraAsync()
    }

  }

  private inner class CameraCaptureCallback(
    private val captureRequest: CaptureRequest
  ) : CameraCaptureSession.StateCallback() {

    /**
     * A failed configuration is ignored, so the state stays OPEN with no repeating request.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) = Unit

    override fun onConfigured(session: CameraCaptureSession) {
      // If a close was requested while the session was configuring, the state is no longer OPEN
      // and no repeating request starts.
      if (cameraState.get() == CameraState.OPEN) {
        session.setRepeatingRequest(captureRequest, null, handler)
      }
    }

  }
}
