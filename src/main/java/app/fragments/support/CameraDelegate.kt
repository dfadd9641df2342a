/*
 * Contract for camera use: request the permission and observe it, capture a photo or video into a
 * given Uri, then receive results tagged with their request id.
 */
package app.fragments.support

import android.net.Uri
import app.media.MediaType
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface CameraDelegate {
  fun requestCameraPermission()
  val cameraPermissionState: StateFlow<Boolean>
  fun captureImage(requestId: String, fileUri: Uri)
  val captureEvents: SharedFlow<CaptureResult>
  fun captureVideo(requestId: String, fileUri: Uri)

  data class CaptureResult(val requestId: String, val uri: Uri, val mediaType: MediaType)
}
