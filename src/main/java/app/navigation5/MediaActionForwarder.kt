/*
 * Forwards media actions to a coordinator bound later. It holds that coordinator weakly and drops
 * it when the binding owner is destroyed. Calls made before binding, after destruction or after
 * collection are ignored.
 */
package app.navigation5

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixbevex.chat.ui.newmessage.media.MediaActionElement.MediaActionCoordinator
import java.lang.ref.WeakReference

class MediaActionForwarder : MediaActionCoordinator {
    /**
     * This stays null until bindCoordinator runs. The weak reference lets the bound coordinator be
     * collected without an unbind call.
     */
    private var delegate: WeakReference<MediaActionCoordinator?>? = null

    fun bindCoordinator(
        lifecycleOwner: LifecycleOwner,
        coordinator: MediaActionCoordinator,
    ) {
        val ref = WeakReference<MediaActionCoordinator?>(coordinator)
        delegate = ref
        // The identity check stops an older owner from clearing a newer binding. For example,
        // after binding A and then B, A's ON_DESTROY sees that delegate is not its ref and leaves
        // B in place.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && delegate === ref) {
                delegate = null
            }
        })
    }

    override fun onMediaOpened(fileUri: Uri) {
        delegate?.get()?.onMediaOpened(fileUri)
    }

    override fun onMediaRemoved(fileUri: Uri) {
        delegate?.get()?.onMediaRemoved(fileUri)
    }

    override fun onMediaCountChanged(size: Int) {
        delegate?.get()?.onMediaCountChanged(size)
    }
}
