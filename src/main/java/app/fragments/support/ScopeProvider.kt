/*
 * Contract for media picking: pickMedia starts a pick keyed by requestId, and results arrive on
 * selectedMediaState carrying that id.
 */
package app.fragments.support

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import kotlinx.coroutines.flow.SharedFlow

interface ScopeProvider {
  val selectedMediaState: SharedFlow<SelectedMedia>
  fun pickMedia(mediaType: VisualMediaType, requestId: String, maxSelection: Int)

  data class SelectedMedia(val requestId: String, val uris: List<Uri>)
}
