/*
 * Implements ScopeProvider by launching the system photo picker and publishing the picked Uris as
 * SelectedMedia on a shared flow. registerLaunchers must be called before the host starts. It
 * registers single and multiple pick launchers, plus an observer that, on ON_CREATE, registers
 * this object as a saved-state provider and restores the pending request id. pickMedia records the
 * id and a picker callback consumes it, clearing it on emission so each request yields at most one
 * event.
 */
package app.fragments.support

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

class MediaPickerDelegateImpl : ScopeProvider, SavedStateRegistry.SavedStateProvider {
  private lateinit var pickSingleMedia: ActivityResultLauncher<PickVisualMediaRequest>
  private lateinit var pickMultipleMedia: ActivityResultLauncher<PickVisualMediaRequest>
  /**
   * Id of the pick awaiting a result; while it is null, any incoming result is ignored.
   */
  private var requestId: String? = null
  private val selectedMediaChannel = MutableSharedFlow<SelectedMedia>()
  override val selectedMediaState: SharedFlow<SelectedMedia> = selectedMediaChannel.asSharedFlow()

  override fun pickMedia(mediaType: VisualMediaType, requestId: String, maxSelection: Int) {
    try {
      val requestBuilder = PickVisualMediaRequest.Builder().setMediaType(mediaType)

      // Example: maxSelection 5 opens the multi-select picker capped at 5, while 1, 0 or a
      // negative value opens the single picker.
      if (maxSelection > 1) {
        pickMultipleMedia.launch(requestBuilder.setMaxItems(maxSelection).build())
      } else {
        pickSingleMedia.launch(requestBuilder.build())
      }
      // Set only when the launch did not throw, so a failed launch keeps any earlier id.
      this.requestId = requestId
    } catch (e: ActivityNotFoundException) {
      Logger.error(e, "Failed to get images")
    }
  }

  fun registerLaunchers(
    lifecycleOwner: LifecycleOwner,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    activityResultCaller: ActivityResultCaller,
  ) {
    savedStateRegistryOwner.lifecycle.addObserver(LifecycleEventObserver { owner: LifecycleOwner, state: Lifecycle.Event ->
      restoreRequestId(savedStateRegistryOwner, owner, state)
    })
    pickSingleMedia = activityResultCaller.registerForActivityResult(
      ActivityResultContracts.PickVisualMedia(),
      { uri -> onSingleMediaPicked(lifecycleOwner, uri) },
    )
    pickMultipleMedia = activityResultCaller.registerForActivityResult(
      ActivityResultContracts.PickMultipleVisualMedia(),
      { uris -> onMultipleMediaPicked(lifecycleOwner, uris) },
    )
  }

  private fun restoreRequestId(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event,
  ) {
    if (event != Lifecycle.Event.ON_CREATE) {
      return
    }

    val registry = savedStateRegistryOwner.savedStateRegistry
    registry.registerSavedStateProvider(
      CURRENT_REQUEST_ID_STA_KEY,
      this,
    )
    // Null on a fresh start or when saveState stored no id.
    requestId = registry.consumeRestoredStateForKey(CURRENT_REQUEST_ID_STA_KEY)?.getString(
      CURRENT_REQUEST_ID_KEY,
    )
  }

  private fun onSingleMediaPicked(lifecycleOwner: LifecycleOwner, uri: Uri?) {
    // A cancelled single pick gives null, which is sent as an empty list, so cancellation still
    // emits an event.
    val uris = uri?.let { listOf(it) } ?: emptyList()
    emitSelectedMedia(lifecycleOwner, uris)
  }

  private fun onMultipleMediaPicked(lifecycleOwner: LifecycleOwner, uris: List<Uri>) {
    emitSelectedMedia(lifecycleOwner, uris)
  }

  private fun emitSelectedMedia(lifecycleOwner: LifecycleOwner, uris: List<Uri>) {
    // Cleared before emitting, so a repeated callback for the same request produces nothing.
    // Emission runs in the owner's lifecycleScope and is dropped if nobody collects.
    requestId?.let { requestId ->
      this.requestId = null
      lifecycleOwner.lifecycleScope.launch { selectedMediaChannel.emit(SelectedMedia(requestId, uris)) }
    }
  }

  override fun saveState(): Bundle = Bundle().apply { putString(CURRENT_REQUEST_ID_KEY, requestId) }

  companion object {
    private const val CURRENT_REQUEST_ID_STA_KEY = "com.ixbevex.mediagallery.ui.MediaPickerDelegateImpl"
    private const val CURRENT_REQUEST_ID_KEY = "currentRequestId"
  }
}
