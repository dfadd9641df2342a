/*
 * Keeps the media selection and camera permission in a StateFlow and replaces the whole state on
 * each change. Every change goes through update, which reruns its lambda if another update races
 * it.
 */
package app.media.strip

import android.net.Uri
import app.media.MediaSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LanveViaStore {
    private val mutableState = MutableStateFlow(
        LanveViaState(
            hasCameraPermission = false,
            medias = linkedMapOf()
        )
    )
    val state = mutableState.asStateFlow()

    fun addMedias(mediaInfos: List<MediaSource>, tooMuchItemsAddedCallback: () -> Unit) {
        mutableState.update { currentState ->
            val newMedias = mediaInfos
                .associateByTo(LinkedHashMap<Uri, MediaSource>()) { it.uri }

            // Keep only the medias that are not selected yet
            newMedias.keys.removeAll(currentState.medias.keys)

            if (newMedias.isNotEmpty()) {
                // Caps the selection at 10. For example, with 7 selected and 5 new uris, maxCanAdd
                // is 3, so the callback fires and only the first 3 new uris in list order are
                // added.
                val maxCanAdd = 10 - currentState.medias.size

                if (newMedias.size > maxCanAdd) {
                    tooMuchItemsAddedCallback()
                }

                val newSelection =
                    LinkedHashMap(currentState.medias).apply {
                        val canAddKeys = newMedias.keys.take(maxCanAdd)
                        canAddKeys.onEach { put(it, newMedias[it]!!) }
                    }

                currentState.copy(medias = newSelection)
            } else {
                currentState
            }
        }
    }

    fun clear() {
        mutableState.update {
            it.copy(medias = linkedMapOf())
        }
    }

    fun setCameraPermission(hasCameraPermission: Boolean) {
        mutableState.update {
            it.copy(hasCameraPermission = hasCameraPermission)
        }
    }

    fun removeMedia(uri: Uri) {
        mutableState.update {
            // The map is copied so the previous state stays unchanged. Removing an absent uri
            // gives an equal state, which StateFlow does not emit again.
            val newSelection = LinkedHashMap(it.medias).apply {
                remove(uri)
            }

            it.copy(medias = newSelection)
        }
    }
}
